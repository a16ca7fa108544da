/*
 * Binds the student registration screen's views to the activity's fields and wires its submit
 * view's click, then clears those fields again on unbind. ButterKnife.bind(this) in the activity
 * reaches bind, which fills eleven fields from the layout in a fixed sequence; unbind nulls the
 * same eleven so the activity keeps no view references after teardown.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

public class StuJzsxbmActivity$$ViewBinder<T extends StuJzsxbmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so a layout without this id makes binding fail right away
    // rather than leaving a null field; the quoted text only labels the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.screen_stu_jzsxbm_toolbar_text, "field 'mScreenStuJzsxbmToolbarText'");
    target.mScreenStuJzsxbmToolbarText = finder.castView(view, R.id.screen_stu_jzsxbm_toolbar_text, "field 'mScreenStuJzsxbmToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_stu_jzsxbm_toolbar, "field 'mScreenStuJzsxbmToolbar'");
    target.mScreenStuJzsxbmToolbar = finder.castView(view, R.id.screen_stu_jzsxbm_toolbar, "field 'mScreenStuJzsxbmToolbar'");
    view = finder.findRequiredView(source, R.id.screen_stu_jzsxbm_xh_text, "field 'mScreenStuJzsxbmXhText'");
    target.mScreenStuJzsxbmXhText = finder.castView(view, R.id.screen_stu_jzsxbm_xh_text, "field 'mScreenStuJzsxbmXhText'");
    view = finder.findRequiredView(source, R.id.screen_stu_jzsxbm_xm_text, "field 'mScreenStuJzsxbmXmText'");
    target.mScreenStuJzsxbmXmText = finder.castView(view, R.id.screen_stu_jzsxbm_xm_text, "field 'mScreenStuJzsxbmXmText'");
    view = finder.findRequiredView(source, R.id.screen_stu_jzsxbm_xn_text, "field 'mScreenStuJzsxbmXnText'");
    target.mScreenStuJzsxbmXnText = finder.castView(view, R.id.screen_stu_jzsxbm_xn_text, "field 'mScreenStuJzsxbmXnText'");
    view = finder.findRequiredView(source, R.id.screen_stu_jzsxbm_qzsj_text, "field 'mScreenStuJzsxbmQzsjText'");
    target.mScreenStuJzsxbmQzsjText = finder.castView(view, R.id.screen_stu_jzsxbm_qzsj_text, "field 'mScreenStuJzsxbmQzsjText'");
    view = finder.findRequiredView(source, R.id.screen_stu_jzsxbm_bz_text, "field 'mScreenStuJzsxbmBzText'");
    target.mScreenStuJzsxbmBzText = finder.castView(view, R.id.screen_stu_jzsxbm_bz_text, "field 'mScreenStuJzsxbmBzText'");
    view = finder.findRequiredView(source, R.id.screen_stu_jzsxbm_layout, "field 'mScreenStuJzsxbmLayout'");
    target.mScreenStuJzsxbmLayout = finder.castView(view, R.id.screen_stu_jzsxbm_layout, "field 'mScreenStuJzsxbmLayout'");
    // This description names both the field and the onClick method because the one view feeds
    // both, so a missing id is reported against each of them.
    view = finder.findRequiredView(source, R.id.screen_stu_jzsxbm_tj_text, "field 'mScreenStuJzsxbmTjText' and method 'onClick'");
    target.mScreenStuJzsxbmTjText = finder.castView(view, R.id.screen_stu_jzsxbm_tj_text, "field 'mScreenStuJzsxbmTjText'");
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a double
    // tap does not reach target.onClick twice and fire two registration or cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_stu_jzsxbm_line_text, "field 'mScreenStuJzsxbmLineText'");
    target.mScreenStuJzsxbmLineText = finder.castView(view, R.id.screen_stu_jzsxbm_line_text, "field 'mScreenStuJzsxbmLineText'");
    view = finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'");
    target.mScreen404Image = finder.castView(view, R.id.screen_404_image, "field 'mScreen404Image'");
  }

  /**
   * Only fields are reset here; the click listener stays on the submit view itself.
   */
  @Override public void unbind(T target) {
    target.mScreenStuJzsxbmToolbarText = null;
    target.mScreenStuJzsxbmToolbar = null;
    target.mScreenStuJzsxbmXhText = null;
    target.mScreenStuJzsxbmXmText = null;
    target.mScreenStuJzsxbmXnText = null;
    target.mScreenStuJzsxbmQzsjText = null;
    target.mScreenStuJzsxbmBzText = null;
    target.mScreenStuJzsxbmLayout = null;
    target.mScreenStuJzsxbmTjText = null;
    target.mScreenStuJzsxbmLineText = null;
    target.mScreen404Image = null;
  }
}
