/*
 * Looks up the view with id screen_stu_yzj_toolbar, which ButterKnife's findRequiredView requires
 * to exist, and stores it in the target activity's mScreenHomeToolbar field. unbind clears that
 * field again.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class StuYzjActivity$$ViewBinder<T extends StuYzjActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_stu_yzj_toolbar, "field 'mScreenHomeToolbar'");
    target.mScreenHomeToolbar = finder.castView(view, R.id.screen_stu_yzj_toolbar, "field 'mScreenHomeToolbar'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference lets the toolbar view be collected once the activity is gone.
    target.mScreenHomeToolbar = null;
  }
}
