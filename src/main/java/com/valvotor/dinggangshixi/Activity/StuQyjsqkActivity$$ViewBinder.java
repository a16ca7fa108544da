/*
 * Connects the activity's view fields to the views in its layout and detaches them again. bind
 * looks up each required view by resource id in the given source, casts it to the field's declared
 * type and stores it on the target. The contact phone text view also gets a click listener that
 * forwards to the target's onClick. unbind sets the same fields back to null, so it pairs with an
 * earlier bind and leaves the target with no view references.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

/**
 * The type bound T lets one binder serve the activity and any subclass, while still giving direct
 * access to its package-visible fields.
 */
public class StuQyjsqkActivity$$ViewBinder<T extends StuQyjsqkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how views are searched in source, and the fields are filled in the order
   * they are declared, each reusing the local view variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field so that a failed required lookup reports which
    // binding broke.
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_toolbar_text, "field 'mScreenStuQyjsqkToolbarText'");
    target.mScreenStuQyjsqkToolbarText = finder.castView(view, R.id.screen_stu_qyjsqk_toolbar_text, "field 'mScreenStuQyjsqkToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_toolbar, "field 'mScreenStuQyjsqkToolbar'");
    target.mScreenStuQyjsqkToolbar = finder.castView(view, R.id.screen_stu_qyjsqk_toolbar, "field 'mScreenStuQyjsqkToolbar'");
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_xn_text, "field 'mScreenStuQyjsqkXnText'");
    target.mScreenStuQyjsqkXnText = finder.castView(view, R.id.screen_stu_qyjsqk_xn_text, "field 'mScreenStuQyjsqkXnText'");
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_sxlb_text, "field 'mScreenStuQyjsqkSxlbText'");
    target.mScreenStuQyjsqkSxlbText = finder.castView(view, R.id.screen_stu_qyjsqk_sxlb_text, "field 'mScreenStuQyjsqkSxlbText'");
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_xsxh_text, "field 'mScreenStuQyjsqkXsxhText'");
    target.mScreenStuQyjsqkXsxhText = finder.castView(view, R.id.screen_stu_qyjsqk_xsxh_text, "field 'mScreenStuQyjsqkXsxhText'");
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_xmxb_text, "field 'mScreenStuQyjsqkXmxbText'");
    target.mScreenStuQyjsqkXmxbText = finder.castView(view, R.id.screen_stu_qyjsqk_xmxb_text, "field 'mScreenStuQyjsqkXmxbText'");
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_sxqy_text, "field 'mScreenStuQyjsqkSxqyText'");
    target.mScreenStuQyjsqkSxqyText = finder.castView(view, R.id.screen_stu_qyjsqk_sxqy_text, "field 'mScreenStuQyjsqkSxqyText'");
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_qydz_text, "field 'mScreenStuQyjsqkQydzText'");
    target.mScreenStuQyjsqkQydzText = finder.castView(view, R.id.screen_stu_qyjsqk_qydz_text, "field 'mScreenStuQyjsqkQydzText'");
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_sxgw_text, "field 'mScreenStuQyjsqkSxgwText'");
    target.mScreenStuQyjsqkSxgwText = finder.castView(view, R.id.screen_stu_qyjsqk_sxgw_text, "field 'mScreenStuQyjsqkSxgwText'");
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_lxr_text, "field 'mScreenStuQyjsqkLxrText'");
    target.mScreenStuQyjsqkLxrText = finder.castView(view, R.id.screen_stu_qyjsqk_lxr_text, "field 'mScreenStuQyjsqkLxrText'");
    // The description names both the field and the onClick method because one view serves the
    // field binding and the click binding.
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_lxdh_text, "field 'mScreenStuQyjsqkLxdhText' and method 'onClick'");
    target.mScreenStuQyjsqkLxdhText = finder.castView(view, R.id.screen_stu_qyjsqk_lxdh_text, "field 'mScreenStuQyjsqkLxdhText'");
    // The debouncing listener collapses rapid repeated taps, so a burst of clicks triggers onClick
    // once rather than opening the dialer several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is final so the anonymous listener can capture it and call the no-argument
        // onClick on it later.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_stu_qyjsqk_layout, "field 'mScreenStuQyjsqkLayout'");
    target.mScreenStuQyjsqkLayout = finder.castView(view, R.id.screen_stu_qyjsqk_layout, "field 'mScreenStuQyjsqkLayout'");
    view = finder.findRequiredView(source, R.id.activity_stu_qyjsqk, "field 'mActivityStuQyjsqk'");
    target.mActivityStuQyjsqk = finder.castView(view, R.id.activity_stu_qyjsqk, "field 'mActivityStuQyjsqk'");
    view = finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'");
    target.mScreen404Image = finder.castView(view, R.id.screen_404_image, "field 'mScreen404Image'");
  }

  /**
   * Clears every field that bind assigned, in the same order; the click listener stays attached to
   * the view itself.
   */
  @Override public void unbind(T target) {
    target.mScreenStuQyjsqkToolbarText = null;
    target.mScreenStuQyjsqkToolbar = null;
    target.mScreenStuQyjsqkXnText = null;
    target.mScreenStuQyjsqkSxlbText = null;
    target.mScreenStuQyjsqkXsxhText = null;
    target.mScreenStuQyjsqkXmxbText = null;
    target.mScreenStuQyjsqkSxqyText = null;
    target.mScreenStuQyjsqkQydzText = null;
    target.mScreenStuQyjsqkSxgwText = null;
    target.mScreenStuQyjsqkLxrText = null;
    target.mScreenStuQyjsqkLxdhText = null;
    target.mScreenStuQyjsqkLayout = null;
    target.mActivityStuQyjsqk = null;
    target.mScreen404Image = null;
  }
}
