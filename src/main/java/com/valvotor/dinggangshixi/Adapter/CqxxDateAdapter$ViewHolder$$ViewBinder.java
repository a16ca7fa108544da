/*
 * Connects the views of one attendance row to the matching fields of a CqxxDateAdapter.ViewHolder,
 * and clears those fields again. bind looks up six views by resource id inside the source view
 * through the ButterKnife finder, casts each to its field type and stores it on the target. unbind
 * sets the same six fields back to null. Each quoted description names the field, and the finder
 * puts it in its error message when a view is missing or of the wrong type.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class CqxxDateAdapter$ViewHolder$$ViewBinder<T extends CqxxDateAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a fixed order. findRequiredView throws as soon as an id is absent from the
   * row layout, so binding stops at that field and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cqxx_adapter_text_date, "field 'mCqxxAdapterTextDate'");
    target.mCqxxAdapterTextDate = finder.<TextView>castView(view, R.id.cqxx_adapter_text_date, "field 'mCqxxAdapterTextDate'");
    view = finder.findRequiredView(source, R.id.cqxx_adapter_text_xm, "field 'mCqxxAdapterTextXm'");
    target.mCqxxAdapterTextXm = finder.<TextView>castView(view, R.id.cqxx_adapter_text_xm, "field 'mCqxxAdapterTextXm'");
    view = finder.findRequiredView(source, R.id.cqxx_adapter_text_lx, "field 'mCqxxAdapterTextLx'");
    target.mCqxxAdapterTextLx = finder.<TextView>castView(view, R.id.cqxx_adapter_text_lx, "field 'mCqxxAdapterTextLx'");
    view = finder.findRequiredView(source, R.id.cqxx_adapter_text_xsxh, "field 'mCqxxAdapterTextXsxh'");
    target.mCqxxAdapterTextXsxh = finder.<TextView>castView(view, R.id.cqxx_adapter_text_xsxh, "field 'mCqxxAdapterTextXsxh'");
    view = finder.findRequiredView(source, R.id.cqxx_adapter_text_address, "field 'mCqxxAdapterTextAddress'");
    target.mCqxxAdapterTextAddress = finder.<TextView>castView(view, R.id.cqxx_adapter_text_address, "field 'mCqxxAdapterTextAddress'");
    view = finder.findRequiredView(source, R.id.cqxx_adapter_text_layout, "field 'mCqxxAdapterTextLayout'");
    // The row container is cast to LinearLayout, so its element in the layout must be a
    // LinearLayout or a subclass, or castView fails.
    target.mCqxxAdapterTextLayout = finder.<LinearLayout>castView(view, R.id.cqxx_adapter_text_layout, "field 'mCqxxAdapterTextLayout'");
  }

  /**
   * Only the holder's references are dropped, and the views themselves are left alone. After this
   * call every field of the holder is null, and using one throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mCqxxAdapterTextDate = null;
    target.mCqxxAdapterTextXm = null;
    target.mCqxxAdapterTextLx = null;
    target.mCqxxAdapterTextXsxh = null;
    target.mCqxxAdapterTextAddress = null;
    target.mCqxxAdapterTextLayout = null;
  }
}
