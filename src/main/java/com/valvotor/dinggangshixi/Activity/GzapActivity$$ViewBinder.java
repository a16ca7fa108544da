/*
 * Binds GzapActivity's layout views to its fields and wires its click handler. bind() runs through
 * seventeen pairs of steps, each finding a view by resource id in the source and casting it onto
 * the matching field of the target. The two views that open the year picker get a debouncing
 * listener that forwards to target.onClick, which sorts clicks by view id. unbind() nulls the same
 * seventeen fields so that the target no longer holds references to the views.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

/**
 * The type parameter lets one binder serve GzapActivity or any subclass, since it only touches
 * fields and methods declared on GzapActivity.
 */
public class GzapActivity$$ViewBinder<T extends GzapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here at bind
   * time rather than with a null field later. The quoted text names the field or method, so the
   * failure message points to it. The `view` local is reused for every lookup, so each listener
   * must be attached before the next reassignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_gzap_toolbar_text, "field 'mScreenGzapToolbarText'");
    target.mScreenGzapToolbarText = finder.castView(view, R.id.screen_gzap_toolbar_text, "field 'mScreenGzapToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_gzap_toolbar, "field 'mScreenGzapToolbar'");
    target.mScreenGzapToolbar = finder.castView(view, R.id.screen_gzap_toolbar, "field 'mScreenGzapToolbar'");
    view = finder.findRequiredView(source, R.id.screen_gzap_xn_text, "field 'mScreenGzapXnText'");
    target.mScreenGzapXnText = finder.castView(view, R.id.screen_gzap_xn_text, "field 'mScreenGzapXnText'");
    // This view is both stored in a field and given a click listener, which is why its description
    // names the field and the method 'onClick'.
    view = finder.findRequiredView(source, R.id.screen_gzap_xn_image, "field 'mScreenGzapXnImage' and method 'onClick'");
    target.mScreenGzapXnImage = finder.castView(view, R.id.screen_gzap_xn_image, "field 'mScreenGzapXnImage'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap on the year image opens the picker only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // The whole year row gets the same forwarding listener as the image. A tap anywhere on the row
    // reaches the same branch of target.onClick.
    view = finder.findRequiredView(source, R.id.screen_gzap_xn_layout, "field 'mScreenGzapXnLayout' and method 'onClick'");
    target.mScreenGzapXnLayout = finder.castView(view, R.id.screen_gzap_xn_layout, "field 'mScreenGzapXnLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.screen_gzap_yxb_text, "field 'mScreenGzapYxbText'");
    target.mScreenGzapYxbText = finder.castView(view, R.id.screen_gzap_yxb_text, "field 'mScreenGzapYxbText'");
    view = finder.findRequiredView(source, R.id.screen_gzap_nj_text, "field 'mScreenGzapNjText'");
    target.mScreenGzapNjText = finder.castView(view, R.id.screen_gzap_nj_text, "field 'mScreenGzapNjText'");
    view = finder.findRequiredView(source, R.id.screen_gzap_zy_text, "field 'mScreenGzapZyText'");
    target.mScreenGzapZyText = finder.castView(view, R.id.screen_gzap_zy_text, "field 'mScreenGzapZyText'");
    view = finder.findRequiredView(source, R.id.screen_gzap_list, "field 'mScreenGzapList'");
    target.mScreenGzapList = finder.castView(view, R.id.screen_gzap_list, "field 'mScreenGzapList'");
    view = finder.findRequiredView(source, R.id.activity_gzap_layout, "field 'mActivityGzapLayout'");
    target.mActivityGzapLayout = finder.castView(view, R.id.activity_gzap_layout, "field 'mActivityGzapLayout'");
    view = finder.findRequiredView(source, R.id.screen_gzap_njzy_layout, "field 'mScreenGzapNjzyLayout'");
    target.mScreenGzapNjzyLayout = finder.castView(view, R.id.screen_gzap_njzy_layout, "field 'mScreenGzapNjzyLayout'");
    // The field keeps the resource id's spelling as it stands. Renaming either the id or the field
    // means changing this pair and the matching line in unbind.
    view = finder.findRequiredView(source, R.id.pickerscrlllview, "field 'mPickerscrlllview'");
    target.mPickerscrlllview = finder.castView(view, R.id.pickerscrlllview, "field 'mPickerscrlllview'");
    view = finder.findRequiredView(source, R.id.picker_yes, "field 'mPickerYes'");
    target.mPickerYes = finder.castView(view, R.id.picker_yes, "field 'mPickerYes'");
    view = finder.findRequiredView(source, R.id.picker_rel, "field 'mPickerRel'");
    target.mPickerRel = finder.castView(view, R.id.picker_rel, "field 'mPickerRel'");
    view = finder.findRequiredView(source, R.id.screen_gzap_yxb_layout, "field 'mScreenGzapYxbLayout'");
    target.mScreenGzapYxbLayout = finder.castView(view, R.id.screen_gzap_yxb_layout, "field 'mScreenGzapYxbLayout'");
    view = finder.findRequiredView(source, R.id.screen_stu_gzap_404_line_text, "field 'mScreenStuGzap404LineText'");
    target.mScreenStuGzap404LineText = finder.castView(view, R.id.screen_stu_gzap_404_line_text, "field 'mScreenStuGzap404LineText'");
    view = finder.findRequiredView(source, R.id.screen_stu_gzap_404_image, "field 'mScreenStuGzap404Image'");
    target.mScreenStuGzap404Image = finder.castView(view, R.id.screen_stu_gzap_404_image, "field 'mScreenStuGzap404Image'");
  }

  /**
   * Only fields are cleared. The click listeners set in bind stay on the views, but they capture
   * the target, so the views keep the activity reachable for as long as they live.
   */
  @Override public void unbind(T target) {
    target.mScreenGzapToolbarText = null;
    target.mScreenGzapToolbar = null;
    target.mScreenGzapXnText = null;
    target.mScreenGzapXnImage = null;
    target.mScreenGzapXnLayout = null;
    target.mScreenGzapYxbText = null;
    target.mScreenGzapNjText = null;
    target.mScreenGzapZyText = null;
    target.mScreenGzapList = null;
    target.mActivityGzapLayout = null;
    target.mScreenGzapNjzyLayout = null;
    target.mPickerscrlllview = null;
    target.mPickerYes = null;
    target.mPickerRel = null;
    target.mScreenGzapYxbLayout = null;
    target.mScreenStuGzap404LineText = null;
    target.mScreenStuGzap404Image = null;
  }
}
