/*
 * Binds the activity's toolbar, list and empty-result image to their layout views by id. bind
 * finds each view in the source, casts it to the field's type and stores it on the target; unbind
 * clears the same three fields.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class ZzjpyActivity$$ViewBinder<T extends ZzjpyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these views stops binding here.
    target.mScreenZzjpyToolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.screen_zzjpy_toolbar, "field 'mScreenZzjpyToolbar'"), R.id.screen_zzjpy_toolbar, "field 'mScreenZzjpyToolbar'");
    target.mScreenZzjpyList = finder.<ListView>castView(finder.findRequiredView(source, R.id.screen_zzjpy_list, "field 'mScreenZzjpyList'"), R.id.screen_zzjpy_list, "field 'mScreenZzjpyList'");
    target.mScreen404Image = finder.<ImageView>castView(finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'"), R.id.screen_404_image, "field 'mScreen404Image'");
  }

  @Override
  public void unbind(T target) {
    target.mScreenZzjpyToolbar = null;
    target.mScreenZzjpyList = null;
    target.mScreen404Image = null;
  }
}
