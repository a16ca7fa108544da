/*
 * Wires the views of XstxlActivity into its fields. bind looks each one up by id in the given
 * source and casts it to the field's type. unbind nulls the same four fields so the activity stops
 * holding on to its views.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class XstxlActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.XstxlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. A missing id or a view of the wrong type throws, with the quoted
    // field name in the message, so renaming a layout id must be matched here.
    view = finder.findRequiredView(source, R.id.screen_xxtxl_toolbar_text, "field 'mScreenXxtxlToolbarText'");
    target.mScreenXxtxlToolbarText = finder.castView(view, R.id.screen_xxtxl_toolbar_text, "field 'mScreenXxtxlToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_xxtxl_toolbar, "field 'mScreenXxtxlToolbar'");
    target.mScreenXxtxlToolbar = finder.castView(view, R.id.screen_xxtxl_toolbar, "field 'mScreenXxtxlToolbar'");
    view = finder.findRequiredView(source, R.id.screen_xstxl_list, "field 'mScreenXstxlList'");
    target.mScreenXstxlList = finder.castView(view, R.id.screen_xstxl_list, "field 'mScreenXstxlList'");
    view = finder.findRequiredView(source, R.id.activity_xxtxl_layout, "field 'mActivityXxtxlLayout'");
    target.mActivityXxtxlLayout = finder.castView(view, R.id.activity_xxtxl_layout, "field 'mActivityXxtxlLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mScreenXxtxlToolbarText = null;
    target.mScreenXxtxlToolbar = null;
    target.mScreenXstxlList = null;
    target.mActivityXxtxlLayout = null;
  }
}
