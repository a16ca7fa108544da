/*
 * Fills and clears the four fields of a RzpyDateAdapter.ViewHolder: three TextViews and the
 * LinearLayout that takes row clicks. bind finds each required view by ID in source, casts it to
 * the field's type and stores it, and unbind nulls all four.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class RzpyDateAdapter$ViewHolder$$ViewBinder<T extends RzpyDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rzpy_adapter_text_date, "field 'mRzpyAdapterTextDate'");
    target.mRzpyAdapterTextDate = finder.castView(view, R.id.rzpy_adapter_text_date, "field 'mRzpyAdapterTextDate'");
    view = finder.findRequiredView(source, R.id.rzpy_adapter_text_name, "field 'mRzpyAdapterTextName'");
    target.mRzpyAdapterTextName = finder.castView(view, R.id.rzpy_adapter_text_name, "field 'mRzpyAdapterTextName'");
    view = finder.findRequiredView(source, R.id.rzpy_adapter_text_xsxh, "field 'mRzpyAdapterTextXsxh'");
    target.mRzpyAdapterTextXsxh = finder.castView(view, R.id.rzpy_adapter_text_xsxh, "field 'mRzpyAdapterTextXsxh'");
    // The view under this ID is cast to LinearLayout, so the row layout must use that type for
    // this ID or binding fails.
    view = finder.findRequiredView(source, R.id.rzpy_adapter_text_layout, "field 'mRzpyAdapterTextLayout'");
    target.mRzpyAdapterTextLayout = finder.castView(view, R.id.rzpy_adapter_text_layout, "field 'mRzpyAdapterTextLayout'");
  }

  @Override public void unbind(T target) {
    target.mRzpyAdapterTextDate = null;
    target.mRzpyAdapterTextName = null;
    target.mRzpyAdapterTextXsxh = null;
    target.mRzpyAdapterTextLayout = null;
  }
}
