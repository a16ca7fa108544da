/*
 * Binds the activity's views with the ButterKnife library. bind finds each view by resource id in
 * the source, casts it to the field's type and stores it on the target. unbind sets the same
 * eleven fields back to null. One view, the xn layout, also gets a click listener that forwards to
 * the target's onClick. The fields can only be used between a bind call and the matching unbind.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

public class TeaCkxqcjActivity$$ViewBinder<T extends TeaCkxqcjActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, so a layout missing any of these
   * views stops binding with an error that quotes the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_ckxqcj_toolbar_text, "field 'mScreenCkxqcjToolbarText'");
    // castView receives the id and description again, so a view of the wrong type is reported
    // against this field.
    target.mScreenCkxqcjToolbarText = finder.castView(view, R.id.screen_ckxqcj_toolbar_text, "field 'mScreenCkxqcjToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_ckxqcj_toolbar, "field 'mScreenCkxqcjToolbar'");
    target.mScreenCkxqcjToolbar = finder.castView(view, R.id.screen_ckxqcj_toolbar, "field 'mScreenCkxqcjToolbar'");
    view = finder.findRequiredView(source, R.id.screen_ckxqcj_xn_text, "field 'mScreenCkxqcjXnText'");
    target.mScreenCkxqcjXnText = finder.castView(view, R.id.screen_ckxqcj_xn_text, "field 'mScreenCkxqcjXnText'");
    view = finder.findRequiredView(source, R.id.screen_ckxqcj_xn_image, "field 'mScreenCkxqcjXnImage'");
    target.mScreenCkxqcjXnImage = finder.castView(view, R.id.screen_ckxqcj_xn_image, "field 'mScreenCkxqcjXnImage'");
    // The description names both the field and onClick because this view serves both; it is the
    // only view here that is given a listener.
    view = finder.findRequiredView(source, R.id.screen_ckxqcj_xn_layout, "field 'mScreenCkxqcjXnLayout' and method 'onClick'");
    target.mScreenCkxqcjXnLayout = finder.castView(view, R.id.screen_ckxqcj_xn_layout, "field 'mScreenCkxqcjXnLayout'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_ckxqcj_list, "field 'mScreenCkxqcjList'");
    target.mScreenCkxqcjList = finder.castView(view, R.id.screen_ckxqcj_list, "field 'mScreenCkxqcjList'");
    view = finder.findRequiredView(source, R.id.activity_ckxqcj_layout, "field 'mActivityCkxqcjLayout'");
    target.mActivityCkxqcjLayout = finder.castView(view, R.id.activity_ckxqcj_layout, "field 'mActivityCkxqcjLayout'");
    view = finder.findRequiredView(source, R.id.pickerscrlllview, "field 'mPickerscrlllview'");
    target.mPickerscrlllview = finder.castView(view, R.id.pickerscrlllview, "field 'mPickerscrlllview'");
    view = finder.findRequiredView(source, R.id.picker_yes, "field 'mPickerYes'");
    target.mPickerYes = finder.castView(view, R.id.picker_yes, "field 'mPickerYes'");
    view = finder.findRequiredView(source, R.id.picker_rel, "field 'mPickerRel'");
    target.mPickerRel = finder.castView(view, R.id.picker_rel, "field 'mPickerRel'");
    view = finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'");
    target.mScreen404Image = finder.castView(view, R.id.screen_404_image, "field 'mScreen404Image'");
  }

  /**
   * Only the fields are cleared; the listener set in bind stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.mScreenCkxqcjToolbarText = null;
    target.mScreenCkxqcjToolbar = null;
    target.mScreenCkxqcjXnText = null;
    target.mScreenCkxqcjXnImage = null;
    target.mScreenCkxqcjXnLayout = null;
    target.mScreenCkxqcjList = null;
    target.mActivityCkxqcjLayout = null;
    target.mPickerscrlllview = null;
    target.mPickerYes = null;
    target.mPickerRel = null;
    target.mScreen404Image = null;
  }
}
