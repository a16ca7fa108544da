/*
 * Connects the row holder of XstxlAdapter to the views inside one row. bind looks up each required
 * id in the source view, casts it to the field's declared type and stores it. unbind sets all five
 * fields back to null. ButterKnife.bind in the holder's constructor leads here, so the fields are
 * usable only after that constructor runs and before unbind.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class XstxlAdapter$ViewHolder$$ViewBinder<T extends com.valvotor.dinggangshixi.Adapter.XstxlAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the row layout lacks this id, and the
    // quoted field name ends up in that error message.
    view = finder.findRequiredView(source, R.id.adapter_xstxl_image_tx, "field 'mAdapterXstxlImageTx'");
    target.mAdapterXstxlImageTx = finder.castView(view, R.id.adapter_xstxl_image_tx, "field 'mAdapterXstxlImageTx'");
    view = finder.findRequiredView(source, R.id.adapter_xstxl_text_xmxh, "field 'mAdapterXstxlTextXmxh'");
    target.mAdapterXstxlTextXmxh = finder.castView(view, R.id.adapter_xstxl_text_xmxh, "field 'mAdapterXstxlTextXmxh'");
    view = finder.findRequiredView(source, R.id.adapter_xstxl_image_qian, "field 'mAdapterXstxlImageQian'");
    target.mAdapterXstxlImageQian = finder.castView(view, R.id.adapter_xstxl_image_qian, "field 'mAdapterXstxlImageQian'");
    view = finder.findRequiredView(source, R.id.adapter_xstxl_text_dh, "field 'mAdapterXstxlTextDh'");
    target.mAdapterXstxlTextDh = finder.castView(view, R.id.adapter_xstxl_text_dh, "field 'mAdapterXstxlTextDh'");
    view = finder.findRequiredView(source, R.id.adapter_xstxl_layout_dh, "field 'mAdapterXstxlLayoutDh'");
    target.mAdapterXstxlLayoutDh = finder.castView(view, R.id.adapter_xstxl_layout_dh, "field 'mAdapterXstxlLayoutDh'");
  }

  /**
   * Dropping the references means a holder kept past its row no longer keeps that row's views
   * reachable.
   */
  @Override public void unbind(T target) {
    target.mAdapterXstxlImageTx = null;
    target.mAdapterXstxlTextXmxh = null;
    target.mAdapterXstxlImageQian = null;
    target.mAdapterXstxlTextDh = null;
    target.mAdapterXstxlLayoutDh = null;
  }
}
