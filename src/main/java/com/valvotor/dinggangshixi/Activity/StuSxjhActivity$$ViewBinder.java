/*
 * Binds each view the activity declares to the view with the matching resource ID in source, then
 * attaches debounced click listeners to the attachment text and the year row, and both forward to
 * the activity's onClick. unbind sets to null every field that bind assigned, which is fifteen in
 * all.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

/**
 * The bound on T lets bind and unbind write the activity's package-private view fields directly,
 * because this class sits in the same package.
 */
public class StuSxjhActivity$$ViewBinder<T extends StuSxjhActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is fetched with findRequiredView, so an ID absent from source stops binding. The
   * quoted description is the text the Finder reports for that missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_toolbar_text, "field 'mScreenStuSxjhToolbarText'");
    target.mScreenStuSxjhToolbarText = finder.castView(view, R.id.screen_stu_sxjh_toolbar_text, "field 'mScreenStuSxjhToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_rzxq_toolbar, "field 'mScreenRzxqToolbar'");
    target.mScreenRzxqToolbar = finder.castView(view, R.id.screen_rzxq_toolbar, "field 'mScreenRzxqToolbar'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_xn_text, "field 'mScreenStuSxjhXnText'");
    target.mScreenStuSxjhXnText = finder.castView(view, R.id.screen_stu_sxjh_xn_text, "field 'mScreenStuSxjhXnText'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_xy_text, "field 'mScreenStuSxjhXyText'");
    target.mScreenStuSxjhXyText = finder.castView(view, R.id.screen_stu_sxjh_xy_text, "field 'mScreenStuSxjhXyText'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_title_text, "field 'mScreenStuSxjhTitleText'");
    target.mScreenStuSxjhTitleText = finder.castView(view, R.id.screen_stu_sxjh_title_text, "field 'mScreenStuSxjhTitleText'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_content_text, "field 'mScreenStuSxjhContentText'");
    target.mScreenStuSxjhContentText = finder.castView(view, R.id.screen_stu_sxjh_content_text, "field 'mScreenStuSxjhContentText'");
    // The description names both a field and a method because this view holds a field and also
    // receives the click handler attached just below.
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_fj_text, "field 'mScreenStuSxjhFjImage' and method 'onClick'");
    // castView returns whatever type the field declares, so this field receives a TextView even
    // though its name ends in Image.
    target.mScreenStuSxjhFjImage = finder.castView(view, R.id.screen_stu_sxjh_fj_text, "field 'mScreenStuSxjhFjImage'");
    // DebouncingOnClickListener drops a second tap that comes before the first has been handled,
    // so one quick double tap cannot start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // Both listeners call the same onClick, and that method tells the two views apart by their
        // ID.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_xn_image, "field 'mScreenStuSxjhXnImage'");
    target.mScreenStuSxjhXnImage = finder.castView(view, R.id.screen_stu_sxjh_xn_image, "field 'mScreenStuSxjhXnImage'");
    view = finder.findRequiredView(source, R.id.pickerscrlllview, "field 'mPickerscrlllview'");
    target.mPickerscrlllview = finder.castView(view, R.id.pickerscrlllview, "field 'mPickerscrlllview'");
    view = finder.findRequiredView(source, R.id.picker_yes, "field 'mPickerYes'");
    target.mPickerYes = finder.castView(view, R.id.picker_yes, "field 'mPickerYes'");
    view = finder.findRequiredView(source, R.id.picker_rel, "field 'mPickerRel'");
    target.mPickerRel = finder.castView(view, R.id.picker_rel, "field 'mPickerRel'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_all_layout, "field 'mScreenStuSxjhAllLayout'");
    target.mScreenStuSxjhAllLayout = finder.castView(view, R.id.screen_stu_sxjh_all_layout, "field 'mScreenStuSxjhAllLayout'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_404_image, "field 'mScreenStuSxjh404Image'");
    target.mScreenStuSxjh404Image = finder.castView(view, R.id.screen_stu_sxjh_404_image, "field 'mScreenStuSxjh404Image'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_404_line_text, "field 'mScreenStuSxjh404LineText'");
    target.mScreenStuSxjh404LineText = finder.castView(view, R.id.screen_stu_sxjh_404_line_text, "field 'mScreenStuSxjh404LineText'");
    // This is the year row. Like the attachment text, it is bound as a field and also gets the
    // shared click handler.
    view = finder.findRequiredView(source, R.id.screen_stu_sxjh_xn_layout, "field 'mScreenStuSxjhXnLayout' and method 'onClick'");
    target.mScreenStuSxjhXnLayout = finder.castView(view, R.id.screen_stu_sxjh_xn_layout, "field 'mScreenStuSxjhXnLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * The fields are cleared in the same order bind filled them, so the activity keeps no references
   * to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mScreenStuSxjhToolbarText = null;
    target.mScreenRzxqToolbar = null;
    target.mScreenStuSxjhXnText = null;
    target.mScreenStuSxjhXyText = null;
    target.mScreenStuSxjhTitleText = null;
    target.mScreenStuSxjhContentText = null;
    target.mScreenStuSxjhFjImage = null;
    target.mScreenStuSxjhXnImage = null;
    target.mPickerscrlllview = null;
    target.mPickerYes = null;
    target.mPickerRel = null;
    target.mScreenStuSxjhAllLayout = null;
    target.mScreenStuSxjh404Image = null;
    target.mScreenStuSxjh404LineText = null;
    target.mScreenStuSxjhXnLayout = null;
  }
}
