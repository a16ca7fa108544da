/*
 * Binds the fragment's two annotated view fields. bind looks up each required view by resource id
 * in the source, casts it to the field's type and stores it on the target. unbind sets both fields
 * back to null.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class RiZhiActivity$$ViewBinder<T extends RiZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    target.mScreenHomeToolbar = (Toolbar) finder.castView(view, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    view = finder.findRequiredView(source, R.id.layout_ztl_rz, "field 'mLayoutZtl'");
    target.mLayoutZtl = (LinearLayout) finder.castView(view, R.id.layout_ztl_rz, "field 'mLayoutZtl'");
  }

  @Override public void unbind(T target) {
    target.mScreenHomeToolbar = null;
    target.mLayoutZtl = null;
  }
}
