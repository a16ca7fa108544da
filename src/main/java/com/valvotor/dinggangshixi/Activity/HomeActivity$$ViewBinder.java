/*
 * Wires HomeActivity's seven annotated view fields to their views in the inflated layout and
 * routes clicks on four of them to the activity's single onClick method. bind looks each id up in
 * source, casts the view to the field's type and stores it in the target. unbind later clears the
 * same fields so the activity no longer holds the views. bind must run after the layout is set,
 * because every lookup is required.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

public class HomeActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    target.mScreenHomeToolbar = finder.castView(view, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_text_bb, "field 'mScreenHomeCustomPopupTextBb'");
    target.mScreenHomeCustomPopupTextBb = finder.castView(view, R.id.screen_home_CustomPopup_text_bb, "field 'mScreenHomeCustomPopupTextBb'");
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_bb, "field 'mScreenHomeCustomPopupBb' and method 'onClick'");
    target.mScreenHomeCustomPopupBb = finder.castView(view, R.id.screen_home_CustomPopup_bb, "field 'mScreenHomeCustomPopupBb'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // next main-thread pass. All four click listeners hand the clicked view to target.onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_home_list, "field 'mScreenHomeList'");
    target.mScreenHomeList = finder.castView(view, R.id.screen_home_list, "field 'mScreenHomeList'");
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl_btn_Qx, "field 'mScreenHomeCustomPopupZxdlBtnQx' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdlBtnQx = finder.castView(view, R.id.screen_home_CustomPopup_zxdl_btn_Qx, "field 'mScreenHomeCustomPopupZxdlBtnQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl_btn_Qr, "field 'mScreenHomeCustomPopupZxdlBtnQr' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdlBtnQr = finder.castView(view, R.id.screen_home_CustomPopup_zxdl_btn_Qr, "field 'mScreenHomeCustomPopupZxdlBtnQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl, "field 'mScreenHomeCustomPopupZxdl' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdl = finder.castView(view, R.id.screen_home_CustomPopup_zxdl, "field 'mScreenHomeCustomPopupZxdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls exactly the seven fields set in bind; the click listeners installed on the views are
   * left in place.
   */
  @Override public void unbind(T target) {
    target.mScreenHomeToolbar = null;
    target.mScreenHomeCustomPopupTextBb = null;
    target.mScreenHomeCustomPopupBb = null;
    target.mScreenHomeList = null;
    target.mScreenHomeCustomPopupZxdlBtnQx = null;
    target.mScreenHomeCustomPopupZxdlBtnQr = null;
    target.mScreenHomeCustomPopupZxdl = null;
  }
}
