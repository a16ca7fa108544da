/*
 * Fills the ten view fields of ZzjxqActivity by looking up each resource ID in the given source
 * and casting the found view to the field's declared type, and clears the same fields again on
 * unbind. bind has to run before the activity touches any of these fields. Because every lookup
 * uses findRequiredView, a layout that lacks one of the IDs makes bind fail, and the quoted field
 * description names the missing field.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.MyGridView;

/**
 * The type parameter lets one binder serve ZzjxqActivity or any subclass, writing straight into
 * its package-visible fields.
 */
public class ZzjxqActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.ZzjxqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused across all lookups; each find-then-cast pair assigns exactly one
    // field, in the activity's declaration order.
    View view;
    view = finder.findRequiredView(source, R.id.screen_zzjxq_toolbar, "field 'mScreenZzjxqToolbar'");
    target.mScreenZzjxqToolbar = finder.castView(view, R.id.screen_zzjxq_toolbar, "field 'mScreenZzjxqToolbar'");
    view = finder.findRequiredView(source, R.id.screen_zzjxq_text_xh, "field 'mScreenZzjxqTextXh'");
    target.mScreenZzjxqTextXh = finder.castView(view, R.id.screen_zzjxq_text_xh, "field 'mScreenZzjxqTextXh'");
    view = finder.findRequiredView(source, R.id.screen_zzjxq_text_xm, "field 'mScreenZzjxqTextXm'");
    target.mScreenZzjxqTextXm = finder.castView(view, R.id.screen_zzjxq_text_xm, "field 'mScreenZzjxqTextXm'");
    view = finder.findRequiredView(source, R.id.screen_zzjxq_text_rq, "field 'mScreenZzjxqTextRq'");
    target.mScreenZzjxqTextRq = finder.castView(view, R.id.screen_zzjxq_text_rq, "field 'mScreenZzjxqTextRq'");
    view = finder.findRequiredView(source, R.id.screen_zzjxq_text_title, "field 'mScreenZzjxqTextTitle'");
    target.mScreenZzjxqTextTitle = finder.castView(view, R.id.screen_zzjxq_text_title, "field 'mScreenZzjxqTextTitle'");
    view = finder.findRequiredView(source, R.id.screen_zzjxq_text_nr, "field 'mScreenZzjxqTextNr'");
    target.mScreenZzjxqTextNr = finder.castView(view, R.id.screen_zzjxq_text_nr, "field 'mScreenZzjxqTextNr'");
    // The cast here targets MyGridView, so the view behind this ID must be that widget or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.screen_zzjxq_text_gridview, "field 'mScreenZzjxqTextGridview'");
    target.mScreenZzjxqTextGridview = finder.castView(view, R.id.screen_zzjxq_text_gridview, "field 'mScreenZzjxqTextGridview'");
    view = finder.findRequiredView(source, R.id.screen_zzjxq_text_tj, "field 'mScreenZzjxqTextTj'");
    target.mScreenZzjxqTextTj = finder.castView(view, R.id.screen_zzjxq_text_tj, "field 'mScreenZzjxqTextTj'");
    view = finder.findRequiredView(source, R.id.screen_zzjxq_text_pynr_xian, "field 'mScreenZzjxqTextPynrXian'");
    target.mScreenZzjxqTextPynrXian = finder.castView(view, R.id.screen_zzjxq_text_pynr_xian, "field 'mScreenZzjxqTextPynrXian'");
    view = finder.findRequiredView(source, R.id.screen_zzjxq_text_pynr, "field 'mScreenZzjxqTextPynr'");
    target.mScreenZzjxqTextPynr = finder.castView(view, R.id.screen_zzjxq_text_pynr, "field 'mScreenZzjxqTextPynr'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views; fields read after
    // this point are null.
    target.mScreenZzjxqToolbar = null;
    target.mScreenZzjxqTextXh = null;
    target.mScreenZzjxqTextXm = null;
    target.mScreenZzjxqTextRq = null;
    target.mScreenZzjxqTextTitle = null;
    target.mScreenZzjxqTextNr = null;
    target.mScreenZzjxqTextGridview = null;
    target.mScreenZzjxqTextTj = null;
    target.mScreenZzjxqTextPynrXian = null;
    target.mScreenZzjxqTextPynr = null;
  }
}
