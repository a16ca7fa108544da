/*
 * Binds and unbinds StuZzjActivity's toolbar field. bind looks up the required view with id
 * screen_stuzzj_toolbar, casts it to Toolbar and fails with the field name if it is missing;
 * unbind sets the field back to null.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class StuZzjActivity$$ViewBinder<T extends StuZzjActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        t.mScreenHomeToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.screen_stuzzj_toolbar, "field " +
                "'mScreenHomeToolbar'"), R.id.screen_stuzzj_toolbar, "field 'mScreenHomeToolbar'");
    }

    @Override
    public void unbind(T t) {
        t.mScreenHomeToolbar = null;
    }
}
