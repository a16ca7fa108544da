/*
 * Fills and clears the two TextView fields of a KqckAdapter.ViewHolder: bind finds each required
 * view by ID in source, casts it and stores it, and unbind sets both fields back to null.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class KqckAdapter$ViewHolder$$ViewBinder<T extends KqckAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted name only labels the error raised if the row lacks this ID.
    view = finder.findRequiredView(source, R.id.kqfw_adapter_text_time, "field 'mKqfwAdapterTextTime'");
    target.mKqfwAdapterTextTime = finder.castView(view, R.id.kqfw_adapter_text_time, "field 'mKqfwAdapterTextTime'");
    view = finder.findRequiredView(source, R.id.kqfw_adapter_text_address, "field 'mKqfwAdapterTextAddress'");
    target.mKqfwAdapterTextAddress = finder.castView(view, R.id.kqfw_adapter_text_address, "field 'mKqfwAdapterTextAddress'");
  }

  @Override public void unbind(T target) {
    target.mKqfwAdapterTextTime = null;
    target.mKqfwAdapterTextAddress = null;
  }
}
