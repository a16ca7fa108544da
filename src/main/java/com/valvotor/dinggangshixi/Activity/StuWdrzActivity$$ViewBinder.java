/*
 * Binds the view with id screen_wdrz_toolbar into mScreenWdrzToolbar and sends clicks on that view
 * to the activity's onClick; unbind clears the field.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

public class StuWdrzActivity$$ViewBinder<T extends StuWdrzActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_wdrz_toolbar, "field 'mScreenWdrzToolbar' and method 'onClick'");
    target.mScreenWdrzToolbar = finder.castView(view, R.id.screen_wdrz_toolbar, "field 'mScreenWdrzToolbar'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps do not call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the click listener stays on the view.
    target.mScreenWdrzToolbar = null;
  }
}
