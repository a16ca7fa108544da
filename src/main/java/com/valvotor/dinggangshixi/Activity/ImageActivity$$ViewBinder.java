/*
 * Binds ImageActivity's two annotated fields to the ViewPager and the root RelativeLayout found in
 * source, throwing if either id is missing, and clears both fields again in unbind.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class ImageActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.ImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.activity_image, "field 'mActivityImage'");
    target.mActivityImage = finder.castView(view, R.id.activity_image, "field 'mActivityImage'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mActivityImage = null;
  }
}
