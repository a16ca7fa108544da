/*
 * Connects a StuSxfzxxActivity instance to the views of its inflated layout. bind looks up each
 * required view by its resource id, casts it to the type of the matching field and stores it on
 * the target, then attaches click forwarding to two text views. unbind clears the same fourteen
 * fields, so it is meant to follow a bind on the same target.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

/**
 * The fields this binder writes are package-private in the activity, so the class has to stay in
 * the activity's package; the type parameter lets it serve the activity or any subclass.
 */
public class StuSxfzxxActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.StuSxfzxxActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, here the activity itself. findRequiredView fails if an id
   * is absent, and the quoted text names the field, or the field and method, in that error. A
   * layout lacking any of these ids therefore fails at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below attaches to the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_toolbar_text, "field 'mScreenStuSxfzxxToolbarText'");
    target.mScreenStuSxfzxxToolbarText = finder.castView(view, R.id.screen_stu_sxfzxx_toolbar_text, "field 'mScreenStuSxfzxxToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_toolbar, "field 'mScreenStuSxfzxxToolbar'");
    target.mScreenStuSxfzxxToolbar = finder.castView(view, R.id.screen_stu_sxfzxx_toolbar, "field 'mScreenStuSxfzxxToolbar'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_xn_text, "field 'mScreenStuSxfzxxXnText'");
    target.mScreenStuSxfzxxXnText = finder.castView(view, R.id.screen_stu_sxfzxx_xn_text, "field 'mScreenStuSxfzxxXnText'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_sxlb_text, "field 'mScreenStuSxfzxxSxlbText'");
    target.mScreenStuSxfzxxSxlbText = finder.castView(view, R.id.screen_stu_sxfzxx_sxlb_text, "field 'mScreenStuSxfzxxSxlbText'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_xsxh_text, "field 'mScreenStuSxfzxxXsxhText'");
    target.mScreenStuSxfzxxXsxhText = finder.castView(view, R.id.screen_stu_sxfzxx_xsxh_text, "field 'mScreenStuSxfzxxXsxhText'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_xmxb_text, "field 'mScreenStuSxfzxxXmxbText'");
    target.mScreenStuSxfzxxXmxbText = finder.castView(view, R.id.screen_stu_sxfzxx_xmxb_text, "field 'mScreenStuSxfzxxXmxbText'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_sxqy_text, "field 'mScreenStuSxfzxxSxqyText'");
    target.mScreenStuSxfzxxSxqyText = finder.castView(view, R.id.screen_stu_sxfzxx_sxqy_text, "field 'mScreenStuSxfzxxSxqyText'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_sxgw_text, "field 'mScreenStuSxfzxxSxgwText'");
    target.mScreenStuSxfzxxSxgwText = finder.castView(view, R.id.screen_stu_sxfzxx_sxgw_text, "field 'mScreenStuSxfzxxSxgwText'");
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_zc_text, "field 'mScreenStuSxfzxxZcText'");
    target.mScreenStuSxfzxxZcText = finder.castView(view, R.id.screen_stu_sxfzxx_zc_text, "field 'mScreenStuSxfzxxZcText'");
    // This id backs both a field and the click handler, so the same view is cast into the field
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_xxzdjs_text, "field 'mScreenStuSxfzxxXxzdjsText' and method 'onClick'");
    target.mScreenStuSxfzxxXxzdjsText = finder.castView(view, R.id.screen_stu_sxfzxx_xxzdjs_text, "field 'mScreenStuSxfzxxXxzdjsText'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which hands
    // the clicked view to the activity's single onClick. target is final so the anonymous class
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_qyzdjs_text, "field 'mScreenStuSxfzxxQyzdjsText' and method 'onClick'");
    target.mScreenStuSxfzxxQyzdjsText = finder.castView(view, R.id.screen_stu_sxfzxx_qyzdjs_text, "field 'mScreenStuSxfzxxQyzdjsText'");
    // Same forwarding as above; the activity's onClick tells the two views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_stu_sxfzxx_layout, "field 'mScreenStuSxfzxxLayout'");
    target.mScreenStuSxfzxxLayout = finder.castView(view, R.id.screen_stu_sxfzxx_layout, "field 'mScreenStuSxfzxxLayout'");
    view = finder.findRequiredView(source, R.id.activity_stu_sxfzxx, "field 'mActivityStuSxfzxx'");
    target.mActivityStuSxfzxx = finder.castView(view, R.id.activity_stu_sxfzxx, "field 'mActivityStuSxfzxx'");
    // The activity toggles this image against mScreenStuSxfzxxLayout to show the empty state.
    view = finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'");
    target.mScreen404Image = finder.castView(view, R.id.screen_404_image, "field 'mScreen404Image'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds the views; the click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mScreenStuSxfzxxToolbarText = null;
    target.mScreenStuSxfzxxToolbar = null;
    target.mScreenStuSxfzxxXnText = null;
    target.mScreenStuSxfzxxSxlbText = null;
    target.mScreenStuSxfzxxXsxhText = null;
    target.mScreenStuSxfzxxXmxbText = null;
    target.mScreenStuSxfzxxSxqyText = null;
    target.mScreenStuSxfzxxSxgwText = null;
    target.mScreenStuSxfzxxZcText = null;
    target.mScreenStuSxfzxxXxzdjsText = null;
    target.mScreenStuSxfzxxQyzdjsText = null;
    target.mScreenStuSxfzxxLayout = null;
    target.mActivityStuSxfzxx = null;
    target.mScreen404Image = null;
  }
}
