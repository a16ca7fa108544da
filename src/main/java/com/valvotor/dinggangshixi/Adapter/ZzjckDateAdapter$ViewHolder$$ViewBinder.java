/*
 * Connects ZzjckDateAdapter's row holder to its row view. bind finds each of the four required ids
 * in the source and casts the view to the matching field's type, and unbind nulls the same four
 * fields. The holder's constructor reaches bind through ButterKnife.bind, so every field is set
 * before getView reads it.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class ZzjckDateAdapter$ViewHolder$$ViewBinder<T extends com.valvotor.dinggangshixi.Adapter.ZzjckDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.zzjck_adapter_text_date, "field 'mZzjckAdapterTextDate'");
    target.mZzjckAdapterTextDate = finder.castView(view, R.id.zzjck_adapter_text_date, "field 'mZzjckAdapterTextDate'");
    view = finder.findRequiredView(source, R.id.zzjck_adapter_text_name, "field 'mZzjckAdapterTextName'");
    target.mZzjckAdapterTextName = finder.castView(view, R.id.zzjck_adapter_text_name, "field 'mZzjckAdapterTextName'");
    view = finder.findRequiredView(source, R.id.zzjck_adapter_text_xsxh, "field 'mZzjckAdapterTextXsxh'");
    target.mZzjckAdapterTextXsxh = finder.castView(view, R.id.zzjck_adapter_text_xsxh, "field 'mZzjckAdapterTextXsxh'");
    view = finder.findRequiredView(source, R.id.zzjck_adapter_text_layout, "field 'mZzjckAdapterTextLayout'");
    target.mZzjckAdapterTextLayout = finder.castView(view, R.id.zzjck_adapter_text_layout, "field 'mZzjckAdapterTextLayout'");
  }

  /**
   * After this the holder no longer keeps the row's views reachable, and any access to its fields
   * would throw.
   */
  @Override public void unbind(T target) {
    target.mZzjckAdapterTextDate = null;
    target.mZzjckAdapterTextName = null;
    target.mZzjckAdapterTextXsxh = null;
    target.mZzjckAdapterTextLayout = null;
  }
}
