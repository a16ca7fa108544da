/*
 * Connects RegisteActivity's annotated fields and its click handler to the views of its inflated
 * layout. bind looks up each required view by id from the source, casts it to the field's type and
 * stores it on the target; the search box and the cancel text also get click listeners that call
 * back into the target's onClick. unbind clears the same nine fields, so it should follow bind.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.MyEditText;
import com.valvotor.dinggangshixi.ui.FancyIndexer;

public class RegisteActivity$$ViewBinder<T extends com.valvotor.dinggangshixi.Activity.RegisteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is kept here, not passed straight to castView, because the same view needs
    // both the field assignment and a click listener; findRequiredView fails with the given
    // description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.screen_regist_edit_ss, "field 'mEditSs' and method 'onClick'");
    target.mEditSs = finder.castView(view, R.id.screen_regist_edit_ss, "field 'mEditSs'");
    // ButterKnife's debouncing listener filters rapid repeat clicks before handing the view to
    // onClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only field binding for these views; no listeners are attached between here and the cancel
    // button below.
    target.mLlSelect = finder.castView(finder.<View>findRequiredView(source, R.id.ll_select, "field 'mLlSelect'"), R.id.ll_select, "field 'mLlSelect'");
    target.mList = finder.castView(finder.<View>findRequiredView(source, R.id.screen_regist_list, "field 'mList'"), R.id.screen_regist_list, "field 'mList'");
    target.mScreenRegistToolbar = finder.castView(finder.<View>findRequiredView(source, R.id.screen_regist_toolbar, "field 'mScreenRegistToolbar'"), R.id.screen_regist_toolbar, "field 'mScreenRegistToolbar'");
    target.mScreenRegistFancyIndexer = finder.castView(finder.<View>findRequiredView(source, R.id.screen_regist_FancyIndexer, "field 'mScreenRegistFancyIndexer'"), R.id.screen_regist_FancyIndexer, "field 'mScreenRegistFancyIndexer'");
    target.mScreenRegistIndexCenter = finder.castView(finder.<View>findRequiredView(source, R.id.screen_regist_index_center, "field 'mScreenRegistIndexCenter'"), R.id.screen_regist_index_center, "field 'mScreenRegistIndexCenter'");
    target.mMyText = finder.castView(finder.<View>findRequiredView(source, R.id.myTextview, "field 'mMyText'"), R.id.myTextview, "field 'mMyText'");
    target.mMyTextviewImage = finder.castView(finder.<View>findRequiredView(source, R.id.myTextview_image, "field 'mMyTextviewImage'"), R.id.myTextview_image, "field 'mMyTextviewImage'");
    view = finder.findRequiredView(source, R.id.screen_regist_text_btn_qx, "field 'mScreenRegistTextBtnQx' and method 'onClick'");
    target.mScreenRegistTextBtnQx = finder.castView(view, R.id.screen_regist_text_btn_qx, "field 'mScreenRegistTextBtnQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the view references held by the activity; views are no longer reachable through these
   * fields after this.
   */
  @Override public void unbind(T target) {
    target.mEditSs = null;
    target.mLlSelect = null;
    target.mList = null;
    target.mScreenRegistToolbar = null;
    target.mScreenRegistFancyIndexer = null;
    target.mScreenRegistIndexCenter = null;
    target.mMyText = null;
    target.mMyTextviewImage = null;
    target.mScreenRegistTextBtnQx = null;
  }
}
