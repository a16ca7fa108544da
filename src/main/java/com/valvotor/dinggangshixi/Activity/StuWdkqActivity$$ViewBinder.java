/*
 * Binds the view with id screen_stu_wdkq_toolbar into the activity's mScreenStuWdkqToolbar field
 * when ButterKnife.bind runs, and sets the field back to null on unbind.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class StuWdkqActivity$$ViewBinder<T extends StuWdkqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no such id, so the activity's
    // layout must contain this toolbar.
    view = finder.findRequiredView(source, R.id.screen_stu_wdkq_toolbar, "field 'mScreenStuWdkqToolbar'");
    target.mScreenStuWdkqToolbar = finder.castView(view, R.id.screen_stu_wdkq_toolbar, "field 'mScreenStuWdkqToolbar'");
  }

  @Override public void unbind(T target) {
    target.mScreenStuWdkqToolbar = null;
  }
}
