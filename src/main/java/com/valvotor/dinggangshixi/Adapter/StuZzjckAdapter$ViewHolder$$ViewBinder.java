/*
 * Fills and clears a StuZzjckAdapter.ViewHolder. It uses the same view IDs and field names as the
 * StuYzjckAdapter binder because both adapters inflate the same row layout.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class StuZzjckAdapter$ViewHolder$$ViewBinder<T extends StuZzjckAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view is looked up by ID in source, cast to its field's type and stored; the
    // quoted name only labels the error when that fails.
    view = finder.findRequiredView(source, R.id.stu_yzjck_adapter_text_time, "field 'mStuYzjckAdapterTextTime'");
    target.mStuYzjckAdapterTextTime = finder.castView(view, R.id.stu_yzjck_adapter_text_time, "field 'mStuYzjckAdapterTextTime'");
    view = finder.findRequiredView(source, R.id.stu_yzjck_adapter_image_xuanz, "field 'mStuYzjckAdapterImageXuanz'");
    target.mStuYzjckAdapterImageXuanz = finder.castView(view, R.id.stu_yzjck_adapter_image_xuanz, "field 'mStuYzjckAdapterImageXuanz'");
    view = finder.findRequiredView(source, R.id.stu_yzjck_adapter_layout, "field 'mStuYzjckAdapterLayout'");
    target.mStuYzjckAdapterLayout = finder.castView(view, R.id.stu_yzjck_adapter_layout, "field 'mStuYzjckAdapterLayout'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mStuYzjckAdapterTextTime = null;
    target.mStuYzjckAdapterImageXuanz = null;
    target.mStuYzjckAdapterLayout = null;
  }
}
