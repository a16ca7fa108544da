/*
 * Finds the required toolbar view in the given source, casts it, and stores it in the activity's
 * mScreenHomeToolbar field. Unbind sets that field back to null.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class RiZhiActivity$$ViewBinder<T extends RiZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    target.mScreenHomeToolbar = finder.castView(view, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
  }

  @Override public void unbind(T target) {
    target.mScreenHomeToolbar = null;
  }
}
