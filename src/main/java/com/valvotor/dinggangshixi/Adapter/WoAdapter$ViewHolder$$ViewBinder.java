/*
 * Connects WoAdapter.ViewHolder's title TextView, icon ImageView and title-row LinearLayout to
 * widgets in a row view through findRequiredView and castView. A missing id or a wrong type throws
 * with the field name in the message. unbind sets all three fields back to null.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class WoAdapter$ViewHolder$$ViewBinder<T extends WoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wtzx_adapter_text_title, "field 'mWtzxAdapterTextTitle'");
    target.mWtzxAdapterTextTitle = finder.castView(view, R.id.wtzx_adapter_text_title, "field 'mWtzxAdapterTextTitle'");
    view = finder.findRequiredView(source, R.id.wtzx_adapter_text_image, "field 'mWtzxAdapterTextImage'");
    target.mWtzxAdapterTextImage = finder.castView(view, R.id.wtzx_adapter_text_image, "field 'mWtzxAdapterTextImage'");
    view = finder.findRequiredView(source, R.id.wtzx_adapter_text_title_layout, "field 'mWtzxAdapterTextTitleLayout'");
    target.mWtzxAdapterTextTitleLayout = finder.castView(view, R.id.wtzx_adapter_text_title_layout, "field 'mWtzxAdapterTextTitleLayout'");
  }

  /**
   * Clears only the holder's references; the click listener stays on the layout view.
   */
  @Override public void unbind(T target) {
    target.mWtzxAdapterTextTitle = null;
    target.mWtzxAdapterTextImage = null;
    target.mWtzxAdapterTextTitleLayout = null;
  }
}
