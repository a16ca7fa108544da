/*
 * Looks up four required views in the source by resource id, casts each to the type of its field
 * in the target fragment and assigns it, and clears those four fields again on unbind.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valvotor.dinggangshixi.R;

public class RzpyActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Fragment.RzpyActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // inflated layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.screen_rzpy_toolbar, "field 'mScreenRzpyToolbar'");
    target.mScreenRzpyToolbar = finder.castView(view, R.id.screen_rzpy_toolbar, "field 'mScreenRzpyToolbar'");
    view = finder.findRequiredView(source, R.id.screen_rzpy_list, "field 'mScreenRzpyList'");
    target.mScreenRzpyList = finder.castView(view, R.id.screen_rzpy_list, "field 'mScreenRzpyList'");
    view = finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'");
    target.mScreen404Image = finder.castView(view, R.id.screen_404_image, "field 'mScreen404Image'");
    view = finder.findRequiredView(source, R.id.layout_ztl, "field 'mLayoutZtl'");
    target.mLayoutZtl = finder.castView(view, R.id.layout_ztl, "field 'mLayoutZtl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references drops the fragment's hold on the views; bind must run again before
    // these fields are used.
    target.mScreenRzpyToolbar = null;
    target.mScreenRzpyList = null;
    target.mScreen404Image = null;
    target.mLayoutZtl = null;
  }
}
