/*
 * Connects YzjpyDateAdapter's row holder to its row view. bind finds each of the four required ids
 * in the source and casts the view to the matching field's type, and unbind nulls all four fields.
 * It runs through ButterKnife.bind in the holder's constructor, so the fields are set before
 * getView first uses that holder.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class YzjpyDateAdapter$ViewHolder$$ViewBinder<T extends com.valvotor.dinggangshixi.Adapter.YzjpyDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row layout lacks an id, findRequiredView fails and the quoted field name appears in
    // the error.
    view = finder.findRequiredView(source, R.id.yzjpy_adapter_text_date, "field 'mYzjpyAdapterTextDate'");
    target.mYzjpyAdapterTextDate = finder.castView(view, R.id.yzjpy_adapter_text_date, "field 'mYzjpyAdapterTextDate'");
    view = finder.findRequiredView(source, R.id.yzjpy_adapter_text_name, "field 'mYzjpyAdapterTextName'");
    target.mYzjpyAdapterTextName = finder.castView(view, R.id.yzjpy_adapter_text_name, "field 'mYzjpyAdapterTextName'");
    view = finder.findRequiredView(source, R.id.yzjpy_adapter_text_xsxh, "field 'mYzjpyAdapterTextXsxh'");
    target.mYzjpyAdapterTextXsxh = finder.castView(view, R.id.yzjpy_adapter_text_xsxh, "field 'mYzjpyAdapterTextXsxh'");
    view = finder.findRequiredView(source, R.id.yzjpy_adapter_text_layout, "field 'mYzjpyAdapterTextLayout'");
    target.mYzjpyAdapterTextLayout = finder.castView(view, R.id.yzjpy_adapter_text_layout, "field 'mYzjpyAdapterTextLayout'");
  }

  /**
   * Nulling the fields lets the row views be released while the holder object itself is still
   * reachable.
   */
  @Override public void unbind(T target) {
    target.mYzjpyAdapterTextDate = null;
    target.mYzjpyAdapterTextName = null;
    target.mYzjpyAdapterTextXsxh = null;
    target.mYzjpyAdapterTextLayout = null;
  }
}
