/*
 * Connects LoginActivity's annotated fields to the views of its inflated layout and routes their
 * clicks back into the activity. bind looks up seven views by id and casts each into its field. It
 * gives five of them a click listener that calls the activity's single onClick, which then
 * switches on the view id. unbind clears the same seven fields. bind has to run after the layout
 * is set, because every lookup is required.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;
import com.valvotor.dinggangshixi.Widget.MyEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, here the activity whose content view is already set.
   * Each quoted description names the field or method in the error raised when a required id is
   * absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two input fields get no listener; only the validator and the login call read them.
    view = finder.findRequiredView(source, R.id.login_user2, "field 'mLoginUser2'");
    target.mLoginUser2 = finder.castView(view, R.id.login_user2, "field 'mLoginUser2'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'mLoginPassword'");
    target.mLoginPassword = finder.castView(view, R.id.login_password, "field 'mLoginPassword'");
    view = finder.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onClick'");
    target.mLoginTv = finder.castView(view, R.id.login_tv, "field 'mLoginTv'");
    // Each listener passes the tapped view on unchanged, so onClick tells the five sources apart
    // only by getId(). The debouncing base class drops rapid repeat taps before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv, "field 'mRegisterTv' and method 'onClick'");
    target.mRegisterTv = finder.castView(view, R.id.register_tv, "field 'mRegisterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_login_CustomPopup_bdxx_btn_Qx, "field 'mScreenLoginCustomPopupBdxxBtnQx' and method 'onClick'");
    target.mScreenLoginCustomPopupBdxxBtnQx = finder.castView(view, R.id.screen_login_CustomPopup_bdxx_btn_Qx, "field 'mScreenLoginCustomPopupBdxxBtnQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_login_CustomPopup_bdxx_btn_Qr, "field 'mScreenLoginCustomPopupBdxxBtnQr' and method 'onClick'");
    target.mScreenLoginCustomPopupBdxxBtnQr = finder.castView(view, R.id.screen_login_CustomPopup_bdxx_btn_Qr, "field 'mScreenLoginCustomPopupBdxxBtnQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_login_CustomPopup_bdxx, "field 'mScreenLoginCustomPopupBdxx' and method 'onClick'");
    target.mScreenLoginCustomPopupBdxx = finder.castView(view, R.id.screen_login_CustomPopup_bdxx, "field 'mScreenLoginCustomPopupBdxx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mLoginUser2 = null;
    target.mLoginPassword = null;
    target.mLoginTv = null;
    target.mRegisterTv = null;
    target.mScreenLoginCustomPopupBdxxBtnQx = null;
    target.mScreenLoginCustomPopupBdxxBtnQr = null;
    target.mScreenLoginCustomPopupBdxx = null;
  }
}
