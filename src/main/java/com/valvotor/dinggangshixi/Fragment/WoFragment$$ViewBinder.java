/*
 * Connects WoFragment's annotated fields to the views in its inflated layout and sends their
 * clicks back to the fragment. bind looks up each id in source, casts the view to the field's
 * declared type and stores it on target. Ten of the eighteen views also get a listener that
 * forwards to target.onClick, where the fragment tells the sources apart by view id. unbind clears
 * the same eighteen fields. bind must run after the layout exists and before the fragment reads
 * any of these fields.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;

/**
 * Typed on WoFragment or a subclass, so every field it writes must stay non-private on the
 * fragment with a matching type.
 */
public class WoFragment$$ViewBinder<T extends WoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups follow the field order. findRequiredView throws if an id is not present in source, and
   * the quoted description names the field and method in that error, so a layout that lacks any of
   * these ids fails here rather than with a null later on.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_wo_CustomPopup_text_bb, "field 'mScreenWoCustomPopupTextBb'");
    target.mScreenWoCustomPopupTextBb = finder.castView(view, R.id.screen_wo_CustomPopup_text_bb, "field 'mScreenWoCustomPopupTextBb'");
    // The description names both the field and onClick because this view feeds both; the same view
    // reference is reused for the listener set just below.
    view = finder.findRequiredView(source, R.id.screen_wo_CustomPopup_bb, "field 'mScreenWoCustomPopupBb' and method 'onClick'");
    target.mScreenWoCustomPopupBb = finder.castView(view, R.id.screen_wo_CustomPopup_bb, "field 'mScreenWoCustomPopupBb'");
    // DebouncingOnClickListener ignores further clicks until its reset runs, so a quick double tap
    // opens one activity or popup, not two. The anonymous class captures target, which is why the
    // parameter is final.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          // Every listener calls this same method with the clicked view, and onClick chooses the
          // action from clicked.getId().
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.screen_wo_CustomPopup_zxdl_btn_Qx, "field 'mScreenWoCustomPopupZxdlBtnQx' and method 'onClick'");
    target.mScreenWoCustomPopupZxdlBtnQx = finder.castView(view, R.id.screen_wo_CustomPopup_zxdl_btn_Qx, "field 'mScreenWoCustomPopupZxdlBtnQx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.screen_wo_CustomPopup_zxdl_btn_Qr, "field 'mScreenWoCustomPopupZxdlBtnQr' and method 'onClick'");
    target.mScreenWoCustomPopupZxdlBtnQr = finder.castView(view, R.id.screen_wo_CustomPopup_zxdl_btn_Qr, "field 'mScreenWoCustomPopupZxdlBtnQr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.screen_wo_CustomPopup_zxdl, "field 'mScreenWoCustomPopupZxdl' and method 'onClick'");
    target.mScreenWoCustomPopupZxdl = finder.castView(view, R.id.screen_wo_CustomPopup_zxdl, "field 'mScreenWoCustomPopupZxdl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // The toolbar and the name, initial, account and role text views are only displayed, so they
    // get a field but no listener.
    view = finder.findRequiredView(source, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    target.mScreenHomeToolbar = finder.castView(view, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    view = finder.findRequiredView(source, R.id.screen_wo_xm_tou, "field 'mScreenWoXmTou'");
    target.mScreenWoXmTou = finder.castView(view, R.id.screen_wo_xm_tou, "field 'mScreenWoXmTou'");
    view = finder.findRequiredView(source, R.id.screen_wo_xm, "field 'mScreenWoXm'");
    target.mScreenWoXm = finder.castView(view, R.id.screen_wo_xm, "field 'mScreenWoXm'");
    view = finder.findRequiredView(source, R.id.screen_wo_zh, "field 'mScreenWoZh'");
    target.mScreenWoZh = finder.castView(view, R.id.screen_wo_zh, "field 'mScreenWoZh'");
    view = finder.findRequiredView(source, R.id.screen_wo_sf, "field 'mScreenWoSf'");
    target.mScreenWoSf = finder.castView(view, R.id.screen_wo_sf, "field 'mScreenWoSf'");
    view = finder.findRequiredView(source, R.id.wo_layout_wdkq, "field 'mWoLayoutWdkq' and method 'onClick'");
    target.mWoLayoutWdkq = finder.castView(view, R.id.wo_layout_wdkq, "field 'mWoLayoutWdkq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // castView throws if the view at this id is not assignable to the field's type, here
    // ImageView.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.wo_layout_wdzj, "field 'mWoLayoutWdzj' and method 'onClick'");
    target.mWoLayoutWdzj = finder.castView(view, R.id.wo_layout_wdzj, "field 'mWoLayoutWdzj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.wo_layout_wdrz, "field 'mWoLayoutWdrz' and method 'onClick'");
    target.mWoLayoutWdrz = finder.castView(view, R.id.wo_layout_wdrz, "field 'mWoLayoutWdrz'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // stu_layout gets no listener; the fragment only switches its visibility according to the
    // user's role.
    view = finder.findRequiredView(source, R.id.stu_layout, "field 'mStuLayout'");
    target.mStuLayout = finder.castView(view, R.id.stu_layout, "field 'mStuLayout'");
    view = finder.findRequiredView(source, R.id.wo_layout_xgmm, "field 'mWoLayoutXgmm' and method 'onClick'");
    target.mWoLayoutXgmm = finder.castView(view, R.id.wo_layout_xgmm, "field 'mWoLayoutXgmm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.wo_layout_bb, "field 'mWoLayoutBb' and method 'onClick'");
    target.mWoLayoutBb = finder.castView(view, R.id.wo_layout_bb, "field 'mWoLayoutBb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.wo_layout_zxdl, "field 'mWoLayoutZxdl' and method 'onClick'");
    target.mWoLayoutZxdl = finder.castView(view, R.id.wo_layout_zxdl, "field 'mWoLayoutZxdl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the fragment stops
   * holding these views. The click listeners stay on the views themselves and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.mScreenWoCustomPopupTextBb = null;
    target.mScreenWoCustomPopupBb = null;
    target.mScreenWoCustomPopupZxdlBtnQx = null;
    target.mScreenWoCustomPopupZxdlBtnQr = null;
    target.mScreenWoCustomPopupZxdl = null;
    target.mScreenHomeToolbar = null;
    target.mScreenWoXmTou = null;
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
