/*
 * Connects TeaSxfzxxActivity's annotated view fields to its inflated layout and detaches them
 * again. bind looks up each view by id in source, casts it to the field's type and assigns it. It
 * also wires the two year-selector views to the activity's onClick. unbind clears the same eleven
 * fields, so it belongs after bind, and the activity finds those fields null afterward.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

public class TeaSxfzxxActivity$$ViewBinder<T extends TeaSxfzxxActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the id is absent from source, so every
   * id listed here must exist in the activity's content view. castView reports the same
   * description when the found view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_sxfzxx_toolbar_text, "field 'mScreenSxfzxxToolbarText'");
    target.mScreenSxfzxxToolbarText = finder.castView(view, R.id.screen_sxfzxx_toolbar_text, "field 'mScreenSxfzxxToolbarText'");
    view = finder.findRequiredView(source, R.id.screen_sxfzxx_toolbar, "field 'mScreenSxfzxxToolbar'");
    target.mScreenSxfzxxToolbar = finder.castView(view, R.id.screen_sxfzxx_toolbar, "field 'mScreenSxfzxxToolbar'");
    view = finder.findRequiredView(source, R.id.screen_sxfzxx_xn_text, "field 'mScreenSxfzxxXnText'");
    target.mScreenSxfzxxXnText = finder.castView(view, R.id.screen_sxfzxx_xn_text, "field 'mScreenSxfzxxXnText'");
    view = finder.findRequiredView(source, R.id.screen_sxfzxx_xn_image, "field 'mScreenSxfzxxXnImage' and method 'onClick'");
    target.mScreenSxfzxxXnImage = finder.castView(view, R.id.screen_sxfzxx_xn_image, "field 'mScreenSxfzxxXnImage'");
    // The image and its enclosing layout both forward to the same target.onClick, which tells them
    // apart by view id. The debouncing wrapper drops a repeat tap that arrives before the previous
    // one has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.screen_sxfzxx_xn_layout, "field 'mScreenSxfzxxXnLayout' and method 'onClick'");
    target.mScreenSxfzxxXnLayout = finder.castView(view, R.id.screen_sxfzxx_xn_layout, "field 'mScreenSxfzxxXnLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.screen_sxfzxx_list, "field 'mScreenSxfzxxList'");
    target.mScreenSxfzxxList = finder.castView(view, R.id.screen_sxfzxx_list, "field 'mScreenSxfzxxList'");
    view = finder.findRequiredView(source, R.id.activity_sxfzxx_layout, "field 'mActivitySxfzxxLayout'");
    target.mActivitySxfzxxLayout = finder.castView(view, R.id.activity_sxfzxx_layout, "field 'mActivitySxfzxxLayout'");
    view = finder.findRequiredView(source, R.id.pickerscrlllview, "field 'mPickerscrlllview'");
    target.mPickerscrlllview = finder.castView(view, R.id.pickerscrlllview, "field 'mPickerscrlllview'");
    view = finder.findRequiredView(source, R.id.picker_yes, "field 'mPickerYes'");
    target.mPickerYes = finder.castView(view, R.id.picker_yes, "field 'mPickerYes'");
    view = finder.findRequiredView(source, R.id.picker_rel, "field 'mPickerRel'");
    target.mPickerRel = finder.castView(view, R.id.picker_rel, "field 'mPickerRel'");
    view = finder.findRequiredView(source, R.id.screen_404_image, "field 'mScreen404Image'");
    target.mScreen404Image = finder.castView(view, R.id.screen_404_image, "field 'mScreen404Image'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mScreenSxfzxxToolbarText = null;
    target.mScreenSxfzxxToolbar = null;
    target.mScreenSxfzxxXnText = null;
    target.mScreenSxfzxxXnImage = null;
    target.mScreenSxfzxxXnLayout = null;
    target.mScreenSxfzxxList = null;
    target.mActivitySxfzxxLayout = null;
    target.mPickerscrlllview = null;
    target.mPickerYes = null;
    target.mPickerRel = null;
    target.mScreen404Image = null;
  }
}
