/*
 * Assigns TzggActivity's four annotated fields from the inflated layout and clears them on unbind.
 * Each lookup fails with the quoted field description when its id is missing or the view has the
 * wrong type, so the activity's layout must contain all four ids. No click handlers are attached
 * here; the activity sets its own listeners.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class TzggActivity$$ViewBinder<T extends TzggActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_tzgg_RefreshLayout, "field 'mScreenTzggRefreshLayout'");
    target.mScreenTzggRefreshLayout = finder.castView(view, R.id.screen_tzgg_RefreshLayout, "field 'mScreenTzggRefreshLayout'");
    view = finder.findRequiredView(source, R.id.screen_tzgg_toolbar, "field 'mScreenTzggToolbar'");
    target.mScreenTzggToolbar = finder.castView(view, R.id.screen_tzgg_toolbar, "field 'mScreenTzggToolbar'");
    view = finder.findRequiredView(source, R.id.screen_tzgg_list, "field 'mScreenTzggList'");
    target.mScreenTzggList = finder.castView(view, R.id.screen_tzgg_list, "field 'mScreenTzggList'");
    view = finder.findRequiredView(source, R.id.activity_tzgg, "field 'mActivityTzgg'");
    target.mActivityTzgg = finder.castView(view, R.id.activity_tzgg, "field 'mActivityTzgg'");
  }

  /**
   * Nulls the same four fields; the activity finds them null afterward.
   */
  @Override public void unbind(T target) {
    target.mScreenTzggRefreshLayout = null;
    target.mScreenTzggToolbar = null;
    target.mScreenTzggList = null;
    target.mActivityTzgg = null;
  }
}
