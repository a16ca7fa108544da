/*
 * Binds the view with id screen_stu_wdzj_toolbar into the activity's mScreenHomeToolbar field on
 * bind and clears that field on unbind.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class StuWdzjActivity$$ViewBinder<T extends StuWdzjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name differs from the view id; the description names the field, and
    // findRequiredView reports it if the view is missing.
    view = finder.findRequiredView(source, R.id.screen_stu_wdzj_toolbar, "field 'mScreenHomeToolbar'");
    target.mScreenHomeToolbar = finder.castView(view, R.id.screen_stu_wdzj_toolbar, "field 'mScreenHomeToolbar'");
  }

  @Override public void unbind(T target) {
    target.mScreenHomeToolbar = null;
  }
}
