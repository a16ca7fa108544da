/*
 * Fills and clears the school name and index TextView fields of a RegisterAdapter.ViewHolder: bind
 * finds each required view by ID in source, casts it and stores it.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class RegisterAdapter$ViewHolder$$ViewBinder<T extends RegisterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_school_name, "field 'mTextViewSchoolName'");
    target.mTextViewSchoolName = finder.castView(view, R.id.textView_school_name, "field 'mTextViewSchoolName'");
    view = finder.findRequiredView(source, R.id.textView_school_index, "field 'mTextViewSchoolindex'");
    target.mTextViewSchoolindex = finder.castView(view, R.id.textView_school_index, "field 'mTextViewSchoolindex'");
  }

  /**
   * Setting both fields to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTextViewSchoolName = null;
    target.mTextViewSchoolindex = null;
  }
}
