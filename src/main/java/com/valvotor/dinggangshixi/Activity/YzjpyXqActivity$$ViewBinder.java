/*
 * Butter Knife binder for a YzjpyXqActivity target: bind looks up twelve views by resource id in
 * the given source and stores each in the matching package-visible field, and unbind clears them
 * again. bind must run after the layout is inflated, because every lookup is required. unbind sets
 * the same twelve fields back to null, so the two methods must name the same fields or the target
 * keeps a stale view.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

// Generated code from Butter Knife. Do not modify!
public class YzjpyXqActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.YzjpyXqActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps. findRequiredView fetches the view for the id and fails with the
     * quoted field description when the layout lacks it. castView then casts the view to the
     * field's declared type, such as Toolbar, MyGridView or EditText, so a mismatch between layout
     * and field shows up here rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.screen_yzjpy_toolbar_text, "field 'mScreenYzjpyToolbarText'");
        target.mScreenYzjpyToolbarText = finder.castView(view, R.id.screen_yzjpy_toolbar_text, "field 'mScreenYzjpyToolbarText'");
        view = finder.findRequiredView(source, R.id.screen_yzjpy_toolbar, "field 'mScreenYzjpyToolbar'");
        target.mScreenYzjpyToolbar = finder.castView(view, R.id.screen_yzjpy_toolbar, "field 'mScreenYzjpyToolbar'");
        view = finder.findRequiredView(source, R.id.screen_yzjpy_text_xh, "field 'mScreenYzjpyTextXh'");
        target.mScreenYzjpyTextXh = finder.castView(view, R.id.screen_yzjpy_text_xh, "field 'mScreenYzjpyTextXh'");
        view = finder.findRequiredView(source, R.id.screen_yzjpy_text_xm, "field 'mScreenYzjpyTextXm'");
        target.mScreenYzjpyTextXm = finder.castView(view, R.id.screen_yzjpy_text_xm, "field 'mScreenYzjpyTextXm'");
        view = finder.findRequiredView(source, R.id.screen_yzjpy_text_rq, "field 'mScreenYzjpyTextRq'");
        target.mScreenYzjpyTextRq = finder.castView(view, R.id.screen_yzjpy_text_rq, "field 'mScreenYzjpyTextRq'");
        view = finder.findRequiredView(source, R.id.screen_yzjpy_text_title, "field 'mScreenYzjpyTextTitle'");
        target.mScreenYzjpyTextTitle = finder.castView(view, R.id.screen_yzjpy_text_title, "field 'mScreenYzjpyTextTitle'");
        view = finder.findRequiredView(source, R.id.screen_yzjpy_text_nr, "field 'mScreenYzjpyTextNr'");
        target.mScreenYzjpyTextNr = finder.castView(view, R.id.screen_yzjpy_text_nr, "field 'mScreenYzjpyTextNr'");
        // The grid is cast to MyGridView because the activity's field is declared with that type
        // and the activity sets its adapter on it.
        view = finder.findRequiredView(source, R.id.screen_yzjpy_text_gridview, "field 'mScreenYzjpyTextGridview'");
        target.mScreenYzjpyTextGridview = finder.castView(view, R.id.screen_yzjpy_text_gridview, "field 'mScreenYzjpyTextGridview'");
        view = finder.findRequiredView(source, R.id.screen_yzjpy_text_pynr_xian, "field 'mScreenYzjpyTextPynrXian'");
        target.mScreenYzjpyTextPynrXian = finder.castView(view, R.id.screen_yzjpy_text_pynr_xian, "field 'mScreenYzjpyTextPynrXian'");
        view = finder.findRequiredView(source, R.id.screen_yzjpy_text_edit, "field 'mScreenYzjpyTextEdit'");
        target.mScreenYzjpyTextEdit = finder.castView(view, R.id.screen_yzjpy_text_edit, "field 'mScreenYzjpyTextEdit'");
        view = finder.findRequiredView(source, R.id.screen_yzjpy_text_edit_layout, "field 'mScreenYzjpyTextEditLayout'");
        target.mScreenYzjpyTextEditLayout = finder.castView(view, R.id.screen_yzjpy_text_edit_layout, "field 'mScreenYzjpyTextEditLayout'");
        view = finder.findRequiredView(source, R.id.screen_yzjpy_text_tj, "field 'mScreenYzjpyTextTj'");
        target.mScreenYzjpyTextTj = finder.castView(view, R.id.screen_yzjpy_text_tj, "field 'mScreenYzjpyTextTj'");
    }

    /**
     * Nulling every field drops the view references once the views are gone; until the next bind,
     * any target code that reads these fields gets null.
     */
    @Override public void unbind(T target) {
        target.mScreenYzjpyToolbarText = null;
        target.mScreenYzjpyToolbar = null;
        target.mScreenYzjpyTextXh = null;
        target.mScreenYzjpyTextXm = null;
        target.mScreenYzjpyTextRq = null;
        target.mScreenYzjpyTextTitle = null;
        target.mScreenYzjpyTextNr = null;
        target.mScreenYzjpyTextGridview = null;
        target.mScreenYzjpyTextPynrXian = null;
        target.mScreenYzjpyTextEdit = null;
        target.mScreenYzjpyTextEditLayout = null;
        target.mScreenYzjpyTextTj = null;
    }
}
