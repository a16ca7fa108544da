/*
 * Binds the three views that YzjCkActivity declares by looking each one up by id in the given
 * source and casting it into the target's field, and clears those fields again on unbind. Because
 * findRequiredView fails when an id is absent, the layout must contain all three views.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class YzjCkActivity$$ViewBinder<T extends YzjCkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.screen_yzjck_toolbar, "field 'mScreenYzjckToolbar'");
        target.mScreenYzjckToolbar = finder.castView(view, R.id.screen_yzjck_toolbar, "field 'mScreenYzjckToolbar'");
        view = finder.findRequiredView(source, R.id.screen_yzjck_list, "field 'mScreenYzjckList'");
        target.mScreenYzjckList = finder.castView(view, R.id.screen_yzjck_list, "field 'mScreenYzjckList'");
        view = finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'");
        target.mScreen404Image = finder.castView(view, R.id.screen_404_image, "field 'mScreen404Image'");
    }

    /**
     * Nulls the same three fields that bind sets, so the activity keeps no view references after
     * unbinding; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mScreenYzjckToolbar = null;
        target.mScreenYzjckList = null;
        target.mScreen404Image = null;
    }
}
