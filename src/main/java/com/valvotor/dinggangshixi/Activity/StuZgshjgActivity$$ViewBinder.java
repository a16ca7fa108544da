/*
 * Connects the views of the activity layout to the matching fields of StuZgshjgActivity, and
 * disconnects them again. bind looks up each required view by id in source, casts it to the
 * field's declared type and assigns it to the field. unbind sets the same ten fields back to null.
 * ButterKnife.bind(this) in the activity's onCreate triggers bind, so it has to run after
 * setContentView, or none of the ids can be found.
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
 * T is bounded by StuZgshjgActivity so the binder can write the activity's package-visible fields
 * directly; subclasses of the activity are accepted too.
 */
public class StuZgshjgActivity$$ViewBinder<T extends StuZgshjgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field follows the same two steps. First, findRequiredView fails when the id is absent
   * from source, and the quoted field description ends up in the error message. Second, castView
   * converts the found View to the field's type. The single local view is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_stu_zgshjg_toolbar_text, "field 'mScreenStuZgshjgToolbarText'");
    target.mScreenStuZgshjgToolbarText = finder.castView(view, R.id.screen_stu_zgshjg_toolbar_text, "field 'mScreenStuZgshjgToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_stu_zgshjg_toolbar, "field 'mScreenStuZgshjgToolbar'");
    target.mScreenStuZgshjgToolbar = finder.castView(view, R.id.screen_stu_zgshjg_toolbar, "field 'mScreenStuZgshjgToolbar'");
    view = finder.findRequiredView(source, R.id.activity_stu_zgshjg, "field 'mActivityStuZgshjg'");
    target.mActivityStuZgshjg = finder.castView(view, R.id.activity_stu_zgshjg, "field 'mActivityStuZgshjg'");
    view = finder.findRequiredView(source, R.id.screen_stu_zgshjg_xh_text, "field 'mScreenStuZgshjgXhText'");
    target.mScreenStuZgshjgXhText = finder.castView(view, R.id.screen_stu_zgshjg_xh_text, "field 'mScreenStuZgshjgXhText'");
    view = finder.findRequiredView(source, R.id.screen_stu_zgshjg_xm_text, "field 'mScreenStuZgshjgXmText'");
    target.mScreenStuZgshjgXmText = finder.castView(view, R.id.screen_stu_zgshjg_xm_text, "field 'mScreenStuZgshjgXmText'");
    view = finder.findRequiredView(source, R.id.screen_stu_zgshjg_xn_text, "field 'mScreenStuZgshjgXnText'");
    target.mScreenStuZgshjgXnText = finder.castView(view, R.id.screen_stu_zgshjg_xn_text, "field 'mScreenStuZgshjgXnText'");
    view = finder.findRequiredView(source, R.id.screen_stu_zgshjg_sfyzg_text, "field 'mScreenStuZgshjgSfyzgText'");
    target.mScreenStuZgshjgSfyzgText = finder.castView(view, R.id.screen_stu_zgshjg_sfyzg_text, "field 'mScreenStuZgshjgSfyzgText'");
    view = finder.findRequiredView(source, R.id.screen_stu_zgshjg_bz_bfhyy_text, "field 'mScreenStuZgshjgBzBfhyyText'");
    target.mScreenStuZgshjgBzBfhyyText = finder.castView(view, R.id.screen_stu_zgshjg_bz_bfhyy_text, "field 'mScreenStuZgshjgBzBfhyyText'");
    view = finder.findRequiredView(source, R.id.screen_stu_zgshjg_layout, "field 'mScreenStuZgshjgLayout'");
    target.mScreenStuZgshjgLayout = finder.castView(view, R.id.screen_stu_zgshjg_layout, "field 'mScreenStuZgshjgLayout'");
    // The 404 image comes from the same source as the other views; the activity shows it when the
    // result set is empty.
    view = finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'");
    target.mScreen404Image = finder.castView(view, R.id.screen_404_image, "field 'mScreen404Image'");
  }

  /**
   * Clears every field that bind assigned, so the target no longer holds view references; after
   * this the activity must not touch these fields.
   */
  @Override public void unbind(T target) {
    target.mScreenStuZgshjgToolbarText = null;
    target.mScreenStuZgshjgToolbar = null;
    target.mActivityStuZgshjg = null;
    target.mScreenStuZgshjgXhText = null;
    target.mScreenStuZgshjgXmText = null;
    target.mScreenStuZgshjgXnText = null;
    target.mScreenStuZgshjgSfyzgText = null;
    target.mScreenStuZgshjgBzBfhyyText = null;
    target.mScreenStuZgshjgLayout = null;
    target.mScreen404Image = null;
  }
}
