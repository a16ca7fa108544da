/*
 * Connects the eight views of one Gzap row to the matching fields of a GzapAdapter.ViewHolder, and
 * clears them again. bind finds each view by resource id inside the source view with the
 * ButterKnife finder, casts it to the field's type and assigns it to the target. unbind nulls the
 * same eight fields. The quoted descriptions name the field and appear in the finder's error when
 * a view is missing or has the wrong type.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class GzapAdapter$ViewHolder$$ViewBinder<T extends GzapAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Binding is done field by field in this order. A missing id throws from findRequiredView at
   * that point, so the fields after it are not assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gzap_adapter_text_nj, "field 'mGzapAdapterTextNj'");
    target.mGzapAdapterTextNj = finder.<TextView>castView(view, R.id.gzap_adapter_text_nj, "field 'mGzapAdapterTextNj'");
    view = finder.findRequiredView(source, R.id.gzap_adapter_text_zy, "field 'mGzapAdapterTextZy'");
    target.mGzapAdapterTextZy = finder.<TextView>castView(view, R.id.gzap_adapter_text_zy, "field 'mGzapAdapterTextZy'");
    view = finder.findRequiredView(source, R.id.gzap_adapter_text_title, "field 'mGzapAdapterTextTitle'");
    target.mGzapAdapterTextTitle = finder.<TextView>castView(view, R.id.gzap_adapter_text_title, "field 'mGzapAdapterTextTitle'");
    view = finder.findRequiredView(source, R.id.gzap_adapter_text_date, "field 'mGzapAdapterTextDate'");
    target.mGzapAdapterTextDate = finder.<TextView>castView(view, R.id.gzap_adapter_text_date, "field 'mGzapAdapterTextDate'");
    view = finder.findRequiredView(source, R.id.gzap_adapter_text_nr, "field 'mGzapAdapterTextNr'");
    target.mGzapAdapterTextNr = finder.<TextView>castView(view, R.id.gzap_adapter_text_nr, "field 'mGzapAdapterTextNr'");
    view = finder.findRequiredView(source, R.id.gzap_adapter_text_bz, "field 'mGzapAdapterTextBz'");
    target.mGzapAdapterTextBz = finder.<TextView>castView(view, R.id.gzap_adapter_text_bz, "field 'mGzapAdapterTextBz'");
    view = finder.findRequiredView(source, R.id.gzap_adapter_text_layout, "field 'mGzapAdapterTextLayout'");
    // This container and the one below are cast to LinearLayout, so both layout elements must be
    // LinearLayout or a subclass, or castView fails.
    target.mGzapAdapterTextLayout = finder.<LinearLayout>castView(view, R.id.gzap_adapter_text_layout, "field 'mGzapAdapterTextLayout'");
    view = finder.findRequiredView(source, R.id.gzap_adapter_text_njzy_layout, "field 'mGzapAdapterTextNjzyLayout'");
    target.mGzapAdapterTextNjzyLayout = finder.<LinearLayout>castView(view, R.id.gzap_adapter_text_njzy_layout, "field 'mGzapAdapterTextNjzyLayout'");
  }

  /**
   * Only the holder's references are cleared. Any use of these fields after unbind, such as in
   * getView, throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mGzapAdapterTextNj = null;
    target.mGzapAdapterTextZy = null;
    target.mGzapAdapterTextTitle = null;
    target.mGzapAdapterTextDate = null;
    target.mGzapAdapterTextNr = null;
    target.mGzapAdapterTextBz = null;
    target.mGzapAdapterTextLayout = null;
    target.mGzapAdapterTextNjzyLayout = null;
  }
}
