/*
 * Binds XgmmActivity's toolbar, three EditTexts and the confirm TextView by id, and sends a
 * debounced click on that TextView to the target's no-argument onClick, which starts validation;
 * unbind clears the same five fields.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

public class XgmmActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.XgmmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_xgmm_toolbar, "field 'mScreenXgmmToolbar'");
    target.mScreenXgmmToolbar = finder.castView(view, R.id.screen_xgmm_toolbar, "field 'mScreenXgmmToolbar'");
    view = finder.findRequiredView(source, R.id.screen_xgmm_edit_dqmm, "field 'mScreenXgmmEditDqmm'");
    target.mScreenXgmmEditDqmm = finder.castView(view, R.id.screen_xgmm_edit_dqmm, "field 'mScreenXgmmEditDqmm'");
    view = finder.findRequiredView(source, R.id.screen_xgmm_edit_xmm, "field 'mScreenXgmmEditXmm'");
    target.mScreenXgmmEditXmm = finder.castView(view, R.id.screen_xgmm_edit_xmm, "field 'mScreenXgmmEditXmm'");
    // The clicked view is not passed on because the target's onClick takes no parameter; a missing
    // id reports both the field and the method.
    view = finder.findRequiredView(source, R.id.screen_xgmm_text_qr, "field 'mTextView' and method 'onClick'");
    target.mTextView = finder.castView(view, R.id.screen_xgmm_text_qr, "field 'mTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_xgmm_edit_qrmm, "field 'mScreenXgmmEditQrmm'");
    target.mScreenXgmmEditQrmm = finder.castView(view, R.id.screen_xgmm_edit_qrmm, "field 'mScreenXgmmEditQrmm'");
  }

  /**
   * Only the field references are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mScreenXgmmToolbar = null;
    target.mScreenXgmmEditDqmm = null;
    target.mScreenXgmmEditXmm = null;
    target.mTextView = null;
    target.mScreenXgmmEditQrmm = null;
  }
}
