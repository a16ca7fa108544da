/*
 * Connects the image, text and container views of one HomeItemAdapter cell to its ViewHolder
 * fields, and nulls them again. bind finds each view by id inside the source through the
 * ButterKnife finder, casts it and assigns it. A missing or mistyped view makes the finder throw,
 * with the quoted field description in its message.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class HomeItemAdapter$ViewHolder$$ViewBinder<T extends HomeItemAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in this order, and the first missing id ends binding with an exception.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_item_text_image, "field 'mHomeItemImage'");
    target.mHomeItemImage = finder.<ImageView>castView(view, R.id.home_item_text_image, "field 'mHomeItemImage'");
    view = finder.findRequiredView(source, R.id.home_item_text_text, "field 'mHomeItemText'");
    target.mHomeItemText = finder.<TextView>castView(view, R.id.home_item_text_text, "field 'mHomeItemText'");
    view = finder.findRequiredView(source, R.id.home_item_text_layout, "field 'mHomeItemLayout'");
    // The container must be a RelativeLayout in the layout, or castView fails.
    target.mHomeItemLayout = finder.<RelativeLayout>castView(view, R.id.home_item_text_layout, "field 'mHomeItemLayout'");
  }

  /**
   * After this call the holder's fields are null, and using one throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mHomeItemImage = null;
    target.mHomeItemText = null;
    target.mHomeItemLayout = null;
  }
}
