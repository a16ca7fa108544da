/*
 * Attaches the views of WoActivity's layout to its fields and routes their clicks, as the
 * ButterKnife binder for that activity. bind looks up each view by id in the given source, casts
 * it to the field's type and stores it on the target. For the views that take clicks, it also adds
 * a listener that hands the clicked view to target.onClick, which branches on the view id. unbind
 * later clears the same fields. Every lookup is required, so the layout must contain all of these
 * ids when bind runs.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

/**
 * The fields this binder writes have no access modifier on WoActivity, so the binder has to sit in
 * the same package.
 */
public class WoActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.WoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup describes the field and method for ButterKnife's error
   * message: a missing id or a view of the wrong type makes bind fail at once instead of leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_wo_CustomPopup_text_bb, "field 'mScreenWoCustomPopupTextBb'");
    target.mScreenWoCustomPopupTextBb = finder.castView(view, R.id.screen_wo_CustomPopup_text_bb, "field 'mScreenWoCustomPopupTextBb'");
    view = finder.findRequiredView(source, R.id.screen_wo_CustomPopup_bb, "field 'mScreenWoCustomPopupBb' and method 'onClick'");
    target.mScreenWoCustomPopupBb = finder.castView(view, R.id.screen_wo_CustomPopup_bb, "field 'mScreenWoCustomPopupBb'");
    // DebouncingOnClickListener drops any click that arrives before the reset posted by the
    // previous click has run, so a double tap does not show a popup or start an activity twice;
    // doClick passes on the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_wo_CustomPopup_zxdl_btn_Qx, "field 'mScreenWoCustomPopupZxdlBtnQx' and method 'onClick'");
    target.mScreenWoCustomPopupZxdlBtnQx = finder.castView(view, R.id.screen_wo_CustomPopup_zxdl_btn_Qx, "field 'mScreenWoCustomPopupZxdlBtnQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_wo_CustomPopup_zxdl_btn_Qr, "field 'mScreenWoCustomPopupZxdlBtnQr' and method 'onClick'");
    target.mScreenWoCustomPopupZxdlBtnQr = finder.castView(view, R.id.screen_wo_CustomPopup_zxdl_btn_Qr, "field 'mScreenWoCustomPopupZxdlBtnQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onClick has no case for this id, so a click on this popup container goes through the switch
    // without any action.
    view = finder.findRequiredView(source, R.id.screen_wo_CustomPopup_zxdl, "field 'mScreenWoCustomPopupZxdl' and method 'onClick'");
    target.mScreenWoCustomPopupZxdl = finder.castView(view, R.id.screen_wo_CustomPopup_zxdl, "field 'mScreenWoCustomPopupZxdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are only looked up and assigned; onCreate later sets text or
    // visibility on some of them.
    view = finder.findRequiredView(source, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    target.mScreenHomeToolbar = finder.castView(view, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    view = finder.findRequiredView(source, R.id.screen_wo_xm, "field 'mScreenWoXm'");
    target.mScreenWoXm = finder.castView(view, R.id.screen_wo_xm, "field 'mScreenWoXm'");
    view = finder.findRequiredView(source, R.id.screen_wo_zh, "field 'mScreenWoZh'");
    target.mScreenWoZh = finder.castView(view, R.id.screen_wo_zh, "field 'mScreenWoZh'");
    view = finder.findRequiredView(source, R.id.screen_wo_sf, "field 'mScreenWoSf'");
    target.mScreenWoSf = finder.castView(view, R.id.screen_wo_sf, "field 'mScreenWoSf'");
    view = finder.findRequiredView(source, R.id.wo_layout_wdkq, "field 'mWoLayoutWdkq' and method 'onClick'");
    target.mWoLayoutWdkq = finder.castView(view, R.id.wo_layout_wdkq, "field 'mWoLayoutWdkq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.wo_layout_wdzj, "field 'mWoLayoutWdzj' and method 'onClick'");
    target.mWoLayoutWdzj = finder.castView(view, R.id.wo_layout_wdzj, "field 'mWoLayoutWdzj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wo_layout_wdrz, "field 'mWoLayoutWdrz' and method 'onClick'");
    target.mWoLayoutWdrz = finder.castView(view, R.id.wo_layout_wdrz, "field 'mWoLayoutWdrz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is required even for teachers, because onCreate shows or hides it only after
    // binding; a layout without it makes bind fail before that check runs.
    view = finder.findRequiredView(source, R.id.stu_layout, "field 'mStuLayout'");
    target.mStuLayout = finder.castView(view, R.id.stu_layout, "field 'mStuLayout'");
    view = finder.findRequiredView(source, R.id.wo_layout_xgmm, "field 'mWoLayoutXgmm' and method 'onClick'");
    target.mWoLayoutXgmm = finder.castView(view, R.id.wo_layout_xgmm, "field 'mWoLayoutXgmm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wo_layout_bb, "field 'mWoLayoutBb' and method 'onClick'");
    target.mWoLayoutBb = finder.castView(view, R.id.wo_layout_bb, "field 'mWoLayoutBb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wo_layout_zxdl, "field 'mWoLayoutZxdl' and method 'onClick'");
    target.mWoLayoutZxdl = finder.castView(view, R.id.wo_layout_zxdl, "field 'mWoLayoutZxdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all seventeen fields that bind assigned, so the target drops its view references; the
   * click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mScreenWoCustomPopupTextBb = null;
    target.mScreenWoCustomPopupBb = null;
    target.mScreenWoCustomPopupZxdlBtnQx = null;
    target.mScreenWoCustomPopupZxdlBtnQr = null;
    target.mScreenWoCustomPopupZxdl = null;
    target.mScreenHomeToolbar = null;
    target.mScreenWoXm = null;
    target.mScreenWoZh = null;
    target.mScreenWoSf = null;
    target.mWoLayoutWdkq = null;
    target.mImageView = null;
    target.mWoLayoutWdzj = null;
    target.mWoLayoutWdrz = null;
    target.mStuLayout = null;
    target.mWoLayoutXgmm = null;
    target.mWoLayoutBb = null;
    target.mWoLayoutZxdl = null;
  }
}
