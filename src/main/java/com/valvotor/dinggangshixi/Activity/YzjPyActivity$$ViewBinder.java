/*
 * Binds the activity's three views (toolbar, record list and the empty-result image) by layout id,
 * and clears them again on unbind. bind must run before the activity uses these fields.
 * findRequiredView fails when an id is missing from the layout, and castView turns each view into
 * the field's declared type.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class YzjPyActivity$$ViewBinder<T extends YzjPyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_yzjpy_toolbar, "field 'mScreenYzjpyToolbar'");
    target.mScreenYzjpyToolbar = finder.castView(view, R.id.screen_yzjpy_toolbar, "field 'mScreenYzjpyToolbar'");
    view = finder.findRequiredView(source, R.id.screen_yzjpy_list, "field 'mScreenYzjpyList'");
    target.mScreenYzjpyList = finder.castView(view, R.id.screen_yzjpy_list, "field 'mScreenYzjpyList'");
    view = finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'");
    target.mScreen404Image = finder.castView(view, R.id.screen_404_image, "field 'mScreen404Image'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these fields throws NullPointerException until bind runs again.
    target.mScreenYzjpyToolbar = null;
    target.mScreenYzjpyList = null;
    target.mScreen404Image = null;
  }
}
