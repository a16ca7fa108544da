/*
 * Binds the four views of the notice screen into the activity's fields and clears them again on
 * unbind. bind has to run before the activity uses any of those fields. findRequiredView fails
 * when a layout lacks an id, and it puts the quoted field name in the error message.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class TzggContentActivity$$ViewBinder<T extends TzggContentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to its field's declared type, so a layout element of the
   * wrong type fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_tzgg_content_toolbar, "field 'mScreenTzggContentToolbar'");
    target.mScreenTzggContentToolbar = finder.castView(view, R.id.screen_tzgg_content_toolbar, "field 'mScreenTzggContentToolbar'");
    view = finder.findRequiredView(source, R.id.screen_tzgg_content_title, "field 'mScreenTzggContentTitle'");
    target.mScreenTzggContentTitle = finder.castView(view, R.id.screen_tzgg_content_title, "field 'mScreenTzggContentTitle'");
    view = finder.findRequiredView(source, R.id.screen_tzgg_content_time, "field 'mScreenTzggContentTime'");
    target.mScreenTzggContentTime = finder.castView(view, R.id.screen_tzgg_content_time, "field 'mScreenTzggContentTime'");
    view = finder.findRequiredView(source, R.id.screen_tzgg_content_content, "field 'mScreenTzggContentContent'");
    target.mScreenTzggContentContent = finder.castView(view, R.id.screen_tzgg_content_content, "field 'mScreenTzggContentContent'");
  }

  /**
   * After unbind the activity holds no view references, and any later use of these fields hits
   * null.
   */
  @Override public void unbind(T target) {
    target.mScreenTzggContentToolbar = null;
    target.mScreenTzggContentTitle = null;
    target.mScreenTzggContentTime = null;
    target.mScreenTzggContentContent = null;
  }
}
