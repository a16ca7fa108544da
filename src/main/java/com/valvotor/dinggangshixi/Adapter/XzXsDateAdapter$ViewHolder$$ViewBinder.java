/*
 * Connects XzXsDateAdapter's row holder to its row view. bind finds each of the three required ids
 * in the source and casts it to the field type, and unbind nulls the same three fields. The
 * holder's constructor call to ButterKnife.bind is what leads here.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class XzXsDateAdapter$ViewHolder$$ViewBinder<T extends com.valvotor.dinggangshixi.Adapter.XzXsDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the quoted field.
    view = finder.findRequiredView(source, R.id.stu_yzjck_adapter_text_time, "field 'mStuYzjckAdapterTextTime'");
    target.mStuYzjckAdapterTextTime = finder.castView(view, R.id.stu_yzjck_adapter_text_time, "field 'mStuYzjckAdapterTextTime'");
    view = finder.findRequiredView(source, R.id.stu_yzjck_adapter_image_xuanz, "field 'mStuYzjckAdapterImageXuanz'");
    target.mStuYzjckAdapterImageXuanz = finder.castView(view, R.id.stu_yzjck_adapter_image_xuanz, "field 'mStuYzjckAdapterImageXuanz'");
    view = finder.findRequiredView(source, R.id.stu_yzjck_adapter_layout, "field 'mStuYzjckAdapterLayout'");
    target.mStuYzjckAdapterLayout = finder.castView(view, R.id.stu_yzjck_adapter_layout, "field 'mStuYzjckAdapterLayout'");
  }

  @Override public void unbind(T target) {
    target.mStuYzjckAdapterTextTime = null;
    target.mStuYzjckAdapterImageXuanz = null;
    target.mStuYzjckAdapterLayout = null;
  }
}
