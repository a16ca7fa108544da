/*
 * Connects the three views of one HomeDateAdapter row to its ViewHolder fields, and nulls them
 * again. bind finds each view by id inside the source with the ButterKnife finder, casts it and
 * assigns it. The quoted descriptions name the field in the error thrown for a missing or mistyped
 * view.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class HomeDateAdapter$ViewHolder$$ViewBinder<T extends HomeDateAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws at that lookup, so the fields after it are not assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_adapter_text_layout, "field 'mHomeAdapterTextLayout'");
    target.mHomeAdapterTextLayout = finder.<LinearLayout>castView(view, R.id.home_adapter_text_layout, "field 'mHomeAdapterTextLayout'");
    view = finder.findRequiredView(source, R.id.home_adapter_text_title, "field 'mHomeAdapterTextTitle'");
    target.mHomeAdapterTextTitle = finder.<TextView>castView(view, R.id.home_adapter_text_title, "field 'mHomeAdapterTextTitle'");
    view = finder.findRequiredView(source, R.id.home_adapter_text_time, "field 'mHomeAdapterTextTime'");
    target.mHomeAdapterTextTime = finder.<TextView>castView(view, R.id.home_adapter_text_time, "field 'mHomeAdapterTextTime'");
  }

  /**
   * Clears only the holder's references; using a field afterwards throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mHomeAdapterTextLayout = null;
    target.mHomeAdapterTextTitle = null;
    target.mHomeAdapterTextTime = null;
  }
}
