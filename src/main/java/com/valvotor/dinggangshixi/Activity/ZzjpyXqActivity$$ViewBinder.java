/*
 * Wires the twelve annotated view fields of ZzjpyXqActivity to their layout views and clears them
 * again. bind resolves each resource id against the source with the ButterKnife finder and stores
 * the cast view in the matching target field. unbind sets the same twelve fields back to null. Any
 * field added to or removed from the activity's @Bind set needs a matching pair of lines in bind
 * and a line in unbind.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class ZzjpyXqActivity$$ViewBinder<T extends ZzjpyXqActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id, failing with the quoted field description if
   * the layout lacks that id. It then casts the view to the field's declared type. A layout
   * missing one of these ids, or holding a different view type there, therefore breaks binding at
   * this point rather than leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_zzjpy_toolbar_text, "field 'mScreenZzjpyToolbarText'");
    target.mScreenZzjpyToolbarText = finder.castView(view, R.id.screen_zzjpy_toolbar_text, "field 'mScreenZzjpyToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_toolbar, "field 'mScreenZzjpyToolbar'");
    target.mScreenZzjpyToolbar = finder.castView(view, R.id.screen_zzjpy_toolbar, "field 'mScreenZzjpyToolbar'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_text_xh, "field 'mScreenZzjpyTextXh'");
    target.mScreenZzjpyTextXh = finder.castView(view, R.id.screen_zzjpy_text_xh, "field 'mScreenZzjpyTextXh'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_text_xm, "field 'mScreenZzjpyTextXm'");
    target.mScreenZzjpyTextXm = finder.castView(view, R.id.screen_zzjpy_text_xm, "field 'mScreenZzjpyTextXm'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_text_rq, "field 'mScreenZzjpyTextRq'");
    target.mScreenZzjpyTextRq = finder.castView(view, R.id.screen_zzjpy_text_rq, "field 'mScreenZzjpyTextRq'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_text_title, "field 'mScreenZzjpyTextTitle'");
    target.mScreenZzjpyTextTitle = finder.castView(view, R.id.screen_zzjpy_text_title, "field 'mScreenZzjpyTextTitle'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_text_nr, "field 'mScreenZzjpyTextNr'");
    target.mScreenZzjpyTextNr = finder.castView(view, R.id.screen_zzjpy_text_nr, "field 'mScreenZzjpyTextNr'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_text_gridview, "field 'mScreenZzjpyTextGridview'");
    target.mScreenZzjpyTextGridview = finder.castView(view, R.id.screen_zzjpy_text_gridview, "field 'mScreenZzjpyTextGridview'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_text_pynr_xian, "field 'mScreenZzjpyTextPynrXian'");
    target.mScreenZzjpyTextPynrXian = finder.castView(view, R.id.screen_zzjpy_text_pynr_xian, "field 'mScreenZzjpyTextPynrXian'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_text_edit, "field 'mScreenZzjpyTextEdit'");
    target.mScreenZzjpyTextEdit = finder.castView(view, R.id.screen_zzjpy_text_edit, "field 'mScreenZzjpyTextEdit'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_text_edit_layout, "field 'mScreenZzjpyTextEditLayout'");
    target.mScreenZzjpyTextEditLayout = finder.castView(view, R.id.screen_zzjpy_text_edit_layout, "field 'mScreenZzjpyTextEditLayout'");
    view = finder.findRequiredView(source, R.id.screen_zzjpy_text_tj, "field 'mScreenZzjpyTextTj'");
    target.mScreenZzjpyTextTj = finder.castView(view, R.id.screen_zzjpy_text_tj, "field 'mScreenZzjpyTextTj'");
  }

  /**
   * Drops every reference taken in bind, so a target kept alive afterwards no longer holds its
   * views. After this call the fields are null and must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mScreenZzjpyToolbarText = null;
    target.mScreenZzjpyToolbar = null;
    target.mScreenZzjpyTextXh = null;
    target.mScreenZzjpyTextXm = null;
    target.mScreenZzjpyTextRq = null;
    target.mScreenZzjpyTextTitle = null;
    target.mScreenZzjpyTextNr = null;
    target.mScreenZzjpyTextGridview = null;
    target.mScreenZzjpyTextPynrXian = null;
    target.mScreenZzjpyTextEdit = null;
    target.mScreenZzjpyTextEditLayout = null;
    target.mScreenZzjpyTextTj = null;
  }
}
