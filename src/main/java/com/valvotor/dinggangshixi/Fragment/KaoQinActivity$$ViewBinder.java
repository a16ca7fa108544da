/*
 * Connects KaoQinActivity's toolbar and status-bar spacer fields to views in the inflated layout,
 * and clears them again when unbound.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class KaoQinActivity$$ViewBinder<T extends KaoQinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks the id, and the quoted field name goes into
        // that error; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
        target.mScreenHomeToolbar = finder.castView(view, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
        view = finder.findRequiredView(source, R.id.layout_ztl, "field 'mLayoutZtl'");
        target.mLayoutZtl = finder.castView(view, R.id.layout_ztl, "field 'mLayoutZtl'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the fragment's references to the views.
        target.mScreenHomeToolbar = null;
        target.mLayoutZtl = null;
    }
}
