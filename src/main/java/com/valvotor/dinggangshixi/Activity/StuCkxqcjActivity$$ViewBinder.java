/*
 * Connects the fourteen @Bind fields of StuCkxqcjActivity to views in its inflated layout, and
 * releases them again. When ButterKnife.bind runs on the activity, it calls bind. For each field,
 * bind finds the view by its resource id in source, casts it to the field's declared type and
 * assigns it on the target by name. unbind sets the same fields back to null. The assignments must
 * match the activity's annotated fields one for one, which is why those fields cannot be private.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

/**
 * T accepts StuCkxqcjActivity or a subclass of it, and the binder keeps no state of its own, so
 * one instance can bind any such target.
 */
public class StuCkxqcjActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.StuCkxqcjActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are looked up, and source is the object searched, here the activity.
   * Every lookup is required, so a layout missing any listed id makes binding fail rather than
   * leave a null field. The quoted field text only labels that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_toolbar_text, "field 'mScreenStuCkxqcjToolbarText'");
    target.mScreenStuCkxqcjToolbarText = finder.castView(view, R.id.screen_stu_ckxqcj_toolbar_text, "field 'mScreenStuCkxqcjToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_toolbar, "field 'mScreenStuCkxqcjToolbar'");
    target.mScreenStuCkxqcjToolbar = finder.castView(view, R.id.screen_stu_ckxqcj_toolbar, "field 'mScreenStuCkxqcjToolbar'");
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_xn_text, "field 'mScreenStuCkxqcjXnText'");
    target.mScreenStuCkxqcjXnText = finder.castView(view, R.id.screen_stu_ckxqcj_xn_text, "field 'mScreenStuCkxqcjXnText'");
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_xsxh_text, "field 'mScreenStuCkxqcjXsxhText'");
    target.mScreenStuCkxqcjXsxhText = finder.castView(view, R.id.screen_stu_ckxqcj_xsxh_text, "field 'mScreenStuCkxqcjXsxhText'");
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_xmxb_text, "field 'mScreenStuCkxqcjXmxbText'");
    target.mScreenStuCkxqcjXmxbText = finder.castView(view, R.id.screen_stu_ckxqcj_xmxb_text, "field 'mScreenStuCkxqcjXmxbText'");
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_bj_text, "field 'mScreenStuCkxqcjBjText'");
    target.mScreenStuCkxqcjBjText = finder.castView(view, R.id.screen_stu_ckxqcj_bj_text, "field 'mScreenStuCkxqcjBjText'");
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_sxqy_text, "field 'mScreenStuCkxqcjSxqyText'");
    target.mScreenStuCkxqcjSxqyText = finder.castView(view, R.id.screen_stu_ckxqcj_sxqy_text, "field 'mScreenStuCkxqcjSxqyText'");
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_xxpdcj_text, "field 'mScreenStuCkxqcjXxpdcjText'");
    target.mScreenStuCkxqcjXxpdcjText = finder.castView(view, R.id.screen_stu_ckxqcj_xxpdcj_text, "field 'mScreenStuCkxqcjXxpdcjText'");
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_sxgccj_text, "field 'mScreenStuCkxqcjSxgccjText'");
    target.mScreenStuCkxqcjSxgccjText = finder.castView(view, R.id.screen_stu_ckxqcj_sxgccj_text, "field 'mScreenStuCkxqcjSxgccjText'");
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_zhcj_text, "field 'mScreenStuCkxqcjZhcjText'");
    target.mScreenStuCkxqcjZhcjText = finder.castView(view, R.id.screen_stu_ckxqcj_zhcj_text, "field 'mScreenStuCkxqcjZhcjText'");
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_bz_text, "field 'mScreenStuCkxqcjBzText'");
    target.mScreenStuCkxqcjBzText = finder.castView(view, R.id.screen_stu_ckxqcj_bz_text, "field 'mScreenStuCkxqcjBzText'");
    // The two LinearLayouts are found the same way. mScreenStuCkxqcjLayout and mScreen404Image are
    // the pair the activity switches between when a reply does or does not contain a record.
    view = finder.findRequiredView(source, R.id.screen_stu_ckxqcj_layout, "field 'mScreenStuCkxqcjLayout'");
    target.mScreenStuCkxqcjLayout = finder.castView(view, R.id.screen_stu_ckxqcj_layout, "field 'mScreenStuCkxqcjLayout'");
    view = finder.findRequiredView(source, R.id.activity_stu_ckxqcj, "field 'mActivityStuCkxqcj'");
    target.mActivityStuCkxqcj = finder.castView(view, R.id.activity_stu_ckxqcj, "field 'mActivityStuCkxqcj'");
    view = finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'");
    target.mScreen404Image = finder.castView(view, R.id.screen_404_image, "field 'mScreen404Image'");
  }

  /**
   * Clears exactly the fourteen fields that bind set, so the target stops holding the views;
   * reading any of them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.mScreenStuCkxqcjToolbarText = null;
    target.mScreenStuCkxqcjToolbar = null;
    target.mScreenStuCkxqcjXnText = null;
    target.mScreenStuCkxqcjXsxhText = null;
    target.mScreenStuCkxqcjXmxbText = null;
    target.mScreenStuCkxqcjBjText = null;
    target.mScreenStuCkxqcjSxqyText = null;
    target.mScreenStuCkxqcjXxpdcjText = null;
    target.mScreenStuCkxqcjSxgccjText = null;
    target.mScreenStuCkxqcjZhcjText = null;
    target.mScreenStuCkxqcjBzText = null;
    target.mScreenStuCkxqcjLayout = null;
    target.mActivityStuCkxqcj = null;
    target.mScreen404Image = null;
  }
}
