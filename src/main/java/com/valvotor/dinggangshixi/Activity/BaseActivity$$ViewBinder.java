/*
 * Looks up each view that BaseActivity marks with @Bind in the inflated layout, checks it against
 * the field's type and stores it in that field. It also gives each of the four tab layouts a click
 * listener that forwards to BaseActivity.onClick. Every lookup is required, so bind only works
 * once the activity's content view is set; BaseActivity calls it right after setContentView.
 * unbind nulls the same eighteen fields so the activity no longer holds its views after
 * destruction.
 */
package com.valvotor.dinggangshixi.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;

/**
 * T may be BaseActivity or a subclass; the binder writes BaseActivity's package-private fields
 * directly, so it has to stay in the same package.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted field description in its message, when the id is
    // absent from source, so a layout lacking any of these ids stops binding at that view;
    // castView then checks the found view against the field's declared type.
    view = finder.findRequiredView(source, R.id.txt_top, "field 'mTxtTop'");
    target.mTxtTop = finder.castView(view, R.id.txt_top, "field 'mTxtTop'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'mTabTitle'");
    target.mTabTitle = finder.castView(view, R.id.tab_title, "field 'mTabTitle'");
    view = finder.findRequiredView(source, R.id.tab_image_1, "field 'mTabImage1'");
    target.mTabImage1 = finder.castView(view, R.id.tab_image_1, "field 'mTabImage1'");
    view = finder.findRequiredView(source, R.id.tab_text_1, "field 'mTabText1'");
    target.mTabText1 = finder.castView(view, R.id.tab_text_1, "field 'mTabText1'");
    // This one view fills a field and also receives a click handler, which is why its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.tab_layout_1, "field 'mTabLayout1' and method 'onClick'");
    target.mTabLayout1 = finder.castView(view, R.id.tab_layout_1, "field 'mTabLayout1'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on a tab reaches onClick once; the same pattern repeats for tabs 2 to 4.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_image_2, "field 'mTabImage2'");
    target.mTabImage2 = finder.castView(view, R.id.tab_image_2, "field 'mTabImage2'");
    view = finder.findRequiredView(source, R.id.tab_text_2, "field 'mTabText2'");
    target.mTabText2 = finder.castView(view, R.id.tab_text_2, "field 'mTabText2'");
    view = finder.findRequiredView(source, R.id.tab_layout_2, "field 'mTabLayout2' and method 'onClick'");
    target.mTabLayout2 = finder.castView(view, R.id.tab_layout_2, "field 'mTabLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_image_3, "field 'mTabImage3'");
    target.mTabImage3 = finder.castView(view, R.id.tab_image_3, "field 'mTabImage3'");
    view = finder.findRequiredView(source, R.id.tab_text_3, "field 'mTabText3'");
    target.mTabText3 = finder.castView(view, R.id.tab_text_3, "field 'mTabText3'");
    view = finder.findRequiredView(source, R.id.tab_layout_3, "field 'mTabLayout3' and method 'onClick'");
    target.mTabLayout3 = finder.castView(view, R.id.tab_layout_3, "field 'mTabLayout3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_image_4, "field 'mTabImage4'");
    target.mTabImage4 = finder.castView(view, R.id.tab_image_4, "field 'mTabImage4'");
    view = finder.findRequiredView(source, R.id.tab_text_4, "field 'mTabText4'");
    target.mTabText4 = finder.castView(view, R.id.tab_text_4, "field 'mTabText4'");
    view = finder.findRequiredView(source, R.id.tab_layout_4, "field 'mTabLayout4' and method 'onClick'");
    target.mTabLayout4 = finder.castView(view, R.id.tab_layout_4, "field 'mTabLayout4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_menu, "field 'mTabMenu'");
    target.mTabMenu = finder.castView(view, R.id.tab_menu, "field 'mTabMenu'");
    view = finder.findRequiredView(source, R.id.div_tab_bar, "field 'mDivTabBar'");
    // The field is declared as a plain View, so no castView check is needed here.
    target.mDivTabBar = view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
    view = finder.findRequiredView(source, R.id.my_ztl, "field 'mMyZtl'");
    target.mMyZtl = finder.castView(view, R.id.my_ztl, "field 'mMyZtl'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTxtTop = null;
    target.mTabTitle = null;
    target.mTabImage1 = null;
    target.mTabText1 = null;
    target.mTabLayout1 = null;
    target.mTabImage2 = null;
    target.mTabText2 = null;
    target.mTabLayout2 = null;
    target.mTabImage3 = null;
    target.mTabText3 = null;
    target.mTabLayout3 = null;
    target.mTabImage4 = null;
    target.mTabText4 = null;
    target.mTabLayout4 = null;
    target.mTabMenu = null;
    target.mDivTabBar = null;
    target.mFragmentContainer = null;
    target.mMyZtl = null;
  }
}
