/*
 * Connects the ten view fields of TeaCkxqcjAdapter.ViewHolder to widgets inside one row view, and
 * later releases them. bind looks up each id in the source view through the ButterKnife Finder and
 * casts the result to the field's declared type. unbind sets the same ten fields back to null. The
 * holder's constructor calls ButterKnife.bind(this, view), which runs bind, so every field is set
 * before getView reads it.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

/**
 * T is bounded by the holder type, so this binder also accepts any subclass of
 * TeaCkxqcjAdapter.ViewHolder.
 */
public class TeaCkxqcjAdapter$ViewHolder$$ViewBinder<T extends TeaCkxqcjAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind. The quoted field name goes into the
   * exception message if an id is absent from the layout or its view has the wrong type. Because
   * each lookup is findRequiredView, one missing id stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup; only the typed fields on target keep the
    // views.
    View view;
    view = finder.findRequiredView(source, R.id.tea_ckxqcj_adapter_nj_text, "field 'mTeaCkxqcjAdapterNjText'");
    target.mTeaCkxqcjAdapterNjText = finder.castView(view, R.id.tea_ckxqcj_adapter_nj_text, "field 'mTeaCkxqcjAdapterNjText'");
    view = finder.findRequiredView(source, R.id.tea_ckxqcj_adapter_yxb_text, "field 'mTeaCkxqcjAdapterYxbText'");
    target.mTeaCkxqcjAdapterYxbText = finder.castView(view, R.id.tea_ckxqcj_adapter_yxb_text, "field 'mTeaCkxqcjAdapterYxbText'");
    view = finder.findRequiredView(source, R.id.tea_ckxqcj_adapter_zy_text, "field 'mTeaCkxqcjAdapterZyText'");
    target.mTeaCkxqcjAdapterZyText = finder.castView(view, R.id.tea_ckxqcj_adapter_zy_text, "field 'mTeaCkxqcjAdapterZyText'");
    view = finder.findRequiredView(source, R.id.tea_ckxqcj_adapter_bj_text, "field 'mTeaCkxqcjAdapterBjText'");
    target.mTeaCkxqcjAdapterBjText = finder.castView(view, R.id.tea_ckxqcj_adapter_bj_text, "field 'mTeaCkxqcjAdapterBjText'");
    view = finder.findRequiredView(source, R.id.tea_ckxqcj_adapter_part1_layout, "field 'mTeaCkxqcjAdapterPart1Layout'");
    // castView infers its target type from the field, so this one becomes a LinearLayout. Changing
    // the field's type in the holder changes the cast here as well.
    target.mTeaCkxqcjAdapterPart1Layout = finder.castView(view, R.id.tea_ckxqcj_adapter_part1_layout, "field 'mTeaCkxqcjAdapterPart1Layout'");
    view = finder.findRequiredView(source, R.id.tea_ckxqcj_adapter_xmxb_text, "field 'mTeaCkxqcjAdapterXmxbText'");
    target.mTeaCkxqcjAdapterXmxbText = finder.castView(view, R.id.tea_ckxqcj_adapter_xmxb_text, "field 'mTeaCkxqcjAdapterXmxbText'");
    view = finder.findRequiredView(source, R.id.tea_ckxqcj_adapter_xxcj_text, "field 'mTeaCkxqcjAdapterXxcjText'");
    target.mTeaCkxqcjAdapterXxcjText = finder.castView(view, R.id.tea_ckxqcj_adapter_xxcj_text, "field 'mTeaCkxqcjAdapterXxcjText'");
    view = finder.findRequiredView(source, R.id.tea_ckxqcj_adapter_sxcj_text, "field 'mTeaCkxqcjAdapterSxcjText'");
    target.mTeaCkxqcjAdapterSxcjText = finder.castView(view, R.id.tea_ckxqcj_adapter_sxcj_text, "field 'mTeaCkxqcjAdapterSxcjText'");
    view = finder.findRequiredView(source, R.id.tea_ckxqcj_adapter_zhcj_text, "field 'mTeaCkxqcjAdapterZhcjText'");
    target.mTeaCkxqcjAdapterZhcjText = finder.castView(view, R.id.tea_ckxqcj_adapter_zhcj_text, "field 'mTeaCkxqcjAdapterZhcjText'");
    view = finder.findRequiredView(source, R.id.tea_ckxqcj_adapter_bz_text, "field 'mTeaCkxqcjAdapterBzText'");
    target.mTeaCkxqcjAdapterBzText = finder.castView(view, R.id.tea_ckxqcj_adapter_bz_text, "field 'mTeaCkxqcjAdapterBzText'");
  }

  /**
   * Only the holder's references are cleared; the widgets themselves are not detached or modified.
   */
  @Override public void unbind(T target) {
    target.mTeaCkxqcjAdapterNjText = null;
    target.mTeaCkxqcjAdapterYxbText = null;
    target.mTeaCkxqcjAdapterZyText = null;
    target.mTeaCkxqcjAdapterBjText = null;
    target.mTeaCkxqcjAdapterPart1Layout = null;
    target.mTeaCkxqcjAdapterXmxbText = null;
    target.mTeaCkxqcjAdapterXxcjText = null;
    target.mTeaCkxqcjAdapterSxcjText = null;
    target.mTeaCkxqcjAdapterZhcjText = null;
    target.mTeaCkxqcjAdapterBzText = null;
  }
}
