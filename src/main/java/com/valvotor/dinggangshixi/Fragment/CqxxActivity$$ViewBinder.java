/*
 * Finds the required toolbar and list views in the given source, casts each one, and stores it in
 * the matching field. findRequiredView fails if either view is missing. Unbind sets both fields
 * back to null.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class CqxxActivity$$ViewBinder<T extends CqxxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_cqxx_toolbar, "field 'mScreenRzpyToolbar'");
    target.mScreenRzpyToolbar = finder.castView(view, R.id.screen_cqxx_toolbar, "field 'mScreenRzpyToolbar'");
    view = finder.findRequiredView(source, R.id.screen_cqxx_list, "field 'mScreenRzpyList'");
    target.mScreenRzpyList = finder.castView(view, R.id.screen_cqxx_list, "field 'mScreenRzpyList'");
  }

  @Override public void unbind(T target) {
    target.mScreenRzpyToolbar = null;
    target.mScreenRzpyList = null;
  }
}
