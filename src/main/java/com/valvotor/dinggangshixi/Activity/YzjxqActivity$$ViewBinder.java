/*
 * Attaches each view field of YzjxqActivity to its view in the layout. bind finds each of the ten
 * required views by id in the source and casts it to the field's type. unbind sets those same ten
 * fields back to null. The text passed with each lookup names the field, so a missing view or a
 * view of the wrong type is reported against that field. bind must run before the activity touches
 * these fields, and after unbind every one of them is null again.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class YzjxqActivity$$ViewBinder<T extends YzjxqActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs one lookup and cast per field, in layout-id order. If any required view is absent, the
     * lookup fails before the later fields are assigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // A single View variable is reused for every lookup. findRequiredView returns the plain
        // View, and castView turns it into the declared field type, such as Toolbar, TextView or
        // MyGridView.
        View view;
        view = finder.findRequiredView(source, R.id.screen_yzjxq_toolbar, "field 'mScreenYzjxqToolbar'");
        target.mScreenYzjxqToolbar = finder.castView(view, R.id.screen_yzjxq_toolbar, "field 'mScreenYzjxqToolbar'");
        view = finder.findRequiredView(source, R.id.screen_yzjxq_text_xh, "field 'mScreenYzjxqTextXh'");
        target.mScreenYzjxqTextXh = finder.castView(view, R.id.screen_yzjxq_text_xh, "field 'mScreenYzjxqTextXh'");
        view = finder.findRequiredView(source, R.id.screen_yzjxq_text_xm, "field 'mScreenYzjxqTextXm'");
        target.mScreenYzjxqTextXm = finder.castView(view, R.id.screen_yzjxq_text_xm, "field 'mScreenYzjxqTextXm'");
        view = finder.findRequiredView(source, R.id.screen_yzjxq_text_rq, "field 'mScreenYzjxqTextRq'");
        target.mScreenYzjxqTextRq = finder.castView(view, R.id.screen_yzjxq_text_rq, "field 'mScreenYzjxqTextRq'");
        view = finder.findRequiredView(source, R.id.screen_yzjxq_text_title, "field 'mScreenYzjxqTextTitle'");
        target.mScreenYzjxqTextTitle = finder.castView(view, R.id.screen_yzjxq_text_title, "field 'mScreenYzjxqTextTitle'");
        view = finder.findRequiredView(source, R.id.screen_yzjxq_text_nr, "field 'mScreenYzjxqTextNr'");
        target.mScreenYzjxqTextNr = finder.castView(view, R.id.screen_yzjxq_text_nr, "field 'mScreenYzjxqTextNr'");
        view = finder.findRequiredView(source, R.id.screen_yzjxq_text_gridview, "field 'mScreenYzjxqTextGridview'");
        target.mScreenYzjxqTextGridview = finder.castView(view, R.id.screen_yzjxq_text_gridview, "field 'mScreenYzjxqTextGridview'");
        view = finder.findRequiredView(source, R.id.screen_yzjxq_text_tj, "field 'mScreenYzjxqTextTj'");
        target.mScreenYzjxqTextTj = finder.castView(view, R.id.screen_yzjxq_text_tj, "field 'mScreenYzjxqTextTj'");
        view = finder.findRequiredView(source, R.id.screen_yzjxq_text_pynr_xian, "field 'mScreenYzjxqTextPynrXian'");
        target.mScreenYzjxqTextPynrXian = finder.castView(view, R.id.screen_yzjxq_text_pynr_xian, "field 'mScreenYzjxqTextPynrXian'");
        view = finder.findRequiredView(source, R.id.screen_yzjxq_text_pynr, "field 'mScreenYzjxqTextPynr'");
        target.mScreenYzjxqTextPynr = finder.castView(view, R.id.screen_yzjxq_text_pynr, "field 'mScreenYzjxqTextPynr'");
    }

    /**
     * Clears exactly the ten fields that bind set. After this the activity no longer holds
     * references to its views.
     */
    @Override
    public void unbind(T target) {
        target.mScreenYzjxqToolbar = null;
        target.mScreenYzjxqTextXh = null;
        target.mScreenYzjxqTextXm = null;
        target.mScreenYzjxqTextRq = null;
        target.mScreenYzjxqTextTitle = null;
        target.mScreenYzjxqTextNr = null;
        target.mScreenYzjxqTextGridview = null;
        target.mScreenYzjxqTextTj = null;
        target.mScreenYzjxqTextPynrXian = null;
        target.mScreenYzjxqTextPynr = null;
    }
}
