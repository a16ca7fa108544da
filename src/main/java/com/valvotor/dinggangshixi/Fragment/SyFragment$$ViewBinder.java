/*
 * Connects the fragment's annotated view fields to views found by id in a source view, and
 * detaches them again. bind looks up each of the eight views, casts it to the field's type and
 * assigns it. For the two popups and the two popup buttons it also installs a click listener that
 * forwards to the fragment's onClick. unbind clears the same eight fields, so any field added to
 * bind needs a matching line there.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;

public class SyFragment$$ViewBinder<T extends SyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent and castView fails when the view is not of the
   * field's type, so a layout missing any of these ids stops binding at that step; the quoted
   * strings only feed those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_home_list, "field 'mScreenHomeList'");
    target.mScreenHomeList = finder.castView(view, R.id.screen_home_list, "field 'mScreenHomeList'");
    view = finder.findRequiredView(source, R.id.home_item_layout_ztl, "field 'mHomeItemLayoutZtl'");
    target.mHomeItemLayoutZtl = finder.castView(view, R.id.home_item_layout_ztl, "field 'mHomeItemLayoutZtl'");
    view = finder.findRequiredView(source, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    target.mScreenHomeToolbar = finder.castView(view, R.id.screen_home_toolbar, "field 'mScreenHomeToolbar'");
    view = finder.findRequiredView(source, R.id.home_tmd, "field 'mHomeTmd'");
    target.mHomeTmd = finder.castView(view, R.id.home_tmd, "field 'mHomeTmd'");
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_bb, "field 'mScreenHomeCustomPopupBb' and method 'onClick'");
    target.mScreenHomeCustomPopupBb = finder.castView(view, R.id.screen_home_CustomPopup_bb, "field 'mScreenHomeCustomPopupBb'");
    // The debouncing listener suppresses rapid repeat clicks, and the view handed to doClick is
    // the clicked view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl_btn_Qx, "field 'mScreenHomeCustomPopupZxdlBtnQx' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdlBtnQx = finder.castView(view, R.id.screen_home_CustomPopup_zxdl_btn_Qx, "field 'mScreenHomeCustomPopupZxdlBtnQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl_btn_Qr, "field 'mScreenHomeCustomPopupZxdlBtnQr' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdlBtnQr = finder.castView(view, R.id.screen_home_CustomPopup_zxdl_btn_Qr, "field 'mScreenHomeCustomPopupZxdlBtnQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the four views gets its own listener, but all of them share one handler that tells
    // them apart by id.
    view = finder.findRequiredView(source, R.id.screen_home_CustomPopup_zxdl, "field 'mScreenHomeCustomPopupZxdl' and method 'onClick'");
    target.mScreenHomeCustomPopupZxdl = finder.castView(view, R.id.screen_home_CustomPopup_zxdl, "field 'mScreenHomeCustomPopupZxdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the references lets the views be released once the fragment's view is destroyed; the
   * fragment reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mScreenHomeList = null;
    target.mHomeItemLayoutZtl = null;
    target.mScreenHomeToolbar = null;
    target.mHomeTmd = null;
    target.mScreenHomeCustomPopupBb = null;
    target.mScreenHomeCustomPopupZxdlBtnQx = null;
    target.mScreenHomeCustomPopupZxdlBtnQr = null;
    target.mScreenHomeCustomPopupZxdl = null;
  }
}
