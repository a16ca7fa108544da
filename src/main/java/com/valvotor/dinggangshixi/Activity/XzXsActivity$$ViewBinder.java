/*
 * Connects XzXsActivity to its layout. It stores the toolbar and the list in the activity's fields
 * and routes clicks on three buttons to the activity's single onClick, which tells them apart by
 * view id.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

public class XzXsActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.XzXsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_xzxs_toolbar, "field 'mScreenXzxsToolbar'");
    target.mScreenXzxsToolbar = finder.castView(view, R.id.screen_xzxs_toolbar, "field 'mScreenXzxsToolbar'");
    view = finder.findRequiredView(source, R.id.screen_xzxs_list, "field 'mScreenXzxsList'");
    target.mScreenXzxsList = finder.castView(view, R.id.screen_xzxs_list, "field 'mScreenXzxsList'");
    // Each button gets a debouncing listener, which drops a click arriving right after another, so
    // a quick double tap acts once.
    view = finder.findRequiredView(source, R.id.screen_xzxs_text_button_qx, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.screen_xzxs_text_button_qr, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.screen_xzxs_text_button_qc, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the two fields are cleared here; the button listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mScreenXzxsToolbar = null;
    target.mScreenXzxsList = null;
  }
}
