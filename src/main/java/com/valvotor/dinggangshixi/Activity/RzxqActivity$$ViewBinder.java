/*
 * Connects the thirteen view fields of RzxqActivity to the views in its layout, and releases them
 * again. ButterKnife.bind(this) in the activity's onCreate reaches bind. For each field, bind
 * looks the view up by id in the source and casts it to the field's declared type. unbind sets the
 * same thirteen fields back to null, so the two methods always cover the same set.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.MyGridView;

/**
 * The type bound T lets one binder serve RzxqActivity and any subclass, because it only touches
 * fields declared in RzxqActivity.
 */
public class RzxqActivity$$ViewBinder<T extends RzxqActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of calls first finds the view, then
        // assigns the cast result. findRequiredView throws if the id is absent from the source.
        // castView throws if the view is not of the field's type. In both cases the quoted
        // description names the failing field.
        View view;
        view = finder.findRequiredView(source, R.id.screen_rzxq_toolbar, "field 'mScreenRzxqToolbar'");
        target.mScreenRzxqToolbar = finder.castView(view, R.id.screen_rzxq_toolbar, "field 'mScreenRzxqToolbar'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_xh, "field 'mScreenRzxqTextXh'");
        target.mScreenRzxqTextXh = finder.castView(view, R.id.screen_rzxq_text_xh, "field 'mScreenRzxqTextXh'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_xm, "field 'mScreenRzxqTextXm'");
        target.mScreenRzxqTextXm = finder.castView(view, R.id.screen_rzxq_text_xm, "field 'mScreenRzxqTextXm'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_rq, "field 'mScreenRzxqTextRq'");
        target.mScreenRzxqTextRq = finder.castView(view, R.id.screen_rzxq_text_rq, "field 'mScreenRzxqTextRq'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_title, "field 'mScreenRzxqTextTitle'");
        target.mScreenRzxqTextTitle = finder.castView(view, R.id.screen_rzxq_text_title, "field 'mScreenRzxqTextTitle'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_nr, "field 'mScreenRzxqTextNr'");
        target.mScreenRzxqTextNr = finder.castView(view, R.id.screen_rzxq_text_nr, "field 'mScreenRzxqTextNr'");
        // The grid field has the custom MyGridView type, so castView checks the view against that
        // class rather than a plain framework widget.
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_gridview, "field 'mScreenRzxqTextGridview'");
        target.mScreenRzxqTextGridview = finder.castView(view, R.id.screen_rzxq_text_gridview, "field 'mScreenRzxqTextGridview'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_tj, "field 'mScreenRzxqTextTj'");
        target.mScreenRzxqTextTj = finder.castView(view, R.id.screen_rzxq_text_tj, "field 'mScreenRzxqTextTj'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_edit, "field 'mScreenRzxqTextEdit'");
        target.mScreenRzxqTextEdit = finder.castView(view, R.id.screen_rzxq_text_edit, "field 'mScreenRzxqTextEdit'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_edit_layout, "field 'mScreenRzxqTextEditLayout'");
        target.mScreenRzxqTextEditLayout = finder.castView(view, R.id.screen_rzxq_text_edit_layout, "field 'mScreenRzxqTextEditLayout'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_toolbar_text, "field 'mScreenRzxqToolbarText'");
        target.mScreenRzxqToolbarText = finder.castView(view, R.id.screen_rzxq_toolbar_text, "field 'mScreenRzxqToolbarText'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_pynr, "field 'mScreenRzxqTextPynr'");
        target.mScreenRzxqTextPynr = finder.castView(view, R.id.screen_rzxq_text_pynr, "field 'mScreenRzxqTextPynr'");
        view = finder.findRequiredView(source, R.id.screen_rzxq_text_pynr_xian, "field 'mScreenRzxqTextPynrXian'");
        target.mScreenRzxqTextPynrXian = finder.castView(view, R.id.screen_rzxq_text_pynr_xian, "field 'mScreenRzxqTextPynrXian'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference lets the activity let go of its views after unbinding. Any
        // later use of these fields sees null.
        target.mScreenRzxqToolbar = null;
        target.mScreenRzxqTextXh = null;
        target.mScreenRzxqTextXm = null;
        target.mScreenRzxqTextRq = null;
        target.mScreenRzxqTextTitle = null;
        target.mScreenRzxqTextNr = null;
        target.mScreenRzxqTextGridview = null;
        target.mScreenRzxqTextTj = null;
        target.mScreenRzxqTextEdit = null;
        target.mScreenRzxqTextEditLayout = null;
        target.mScreenRzxqToolbarText = null;
        target.mScreenRzxqTextPynr = null;
        target.mScreenRzxqTextPynrXian = null;
    }
}
