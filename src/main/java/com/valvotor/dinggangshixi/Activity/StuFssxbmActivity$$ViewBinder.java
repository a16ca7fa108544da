/*
 * Connects StuFssxbmActivity's view fields to the views of its inflated layout, then clears them
 * again. bind looks up each view by resource id, casts it to the field's declared type and stores
 * it on the target. It also routes clicks on the submit text view to the target's onClick. unbind
 * sets the same fields back to null. The field types here have to agree with both the activity's
 * @Bind declarations and the widget classes the layout uses for these ids, or binding fails at
 * runtime.
 */
package com.valvotor.dinggangshixi.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.MyEditTextView;

/**
 * Lives in the activity's package because the fields it assigns are package-private. The bound on
 * T lets it accept the activity or any subclass of it.
 */
public class StuFssxbmActivity$$ViewBinder<T extends StuFssxbmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup; it only carries the found view from findRequiredView into the
        // matching castView.
        View view;
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_toolbar_text, "field 'mScreenStuFssxbmToolbarText'");
        // castView throws if the found view is not a TextView, again naming the field. The Toolbar
        // on the next lookup must likewise be the support-library Toolbar class.
        target.mScreenStuFssxbmToolbarText = (TextView) finder.castView(view, R.id.screen_stu_fssxbm_toolbar_text, "field 'mScreenStuFssxbmToolbarText'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_toolbar, "field 'mScreenStuFssxbmToolbar'");
        target.mScreenStuFssxbmToolbar = (Toolbar) finder.castView(view, R.id.screen_stu_fssxbm_toolbar, "field 'mScreenStuFssxbmToolbar'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_xh_text, "field 'mScreenStuFssxbmXhText'");
        target.mScreenStuFssxbmXhText = (TextView) finder.castView(view, R.id.screen_stu_fssxbm_xh_text, "field 'mScreenStuFssxbmXhText'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_xm_text, "field 'mScreenStuFssxbmXmText'");
        target.mScreenStuFssxbmXmText = (TextView) finder.castView(view, R.id.screen_stu_fssxbm_xm_text, "field 'mScreenStuFssxbmXmText'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_xn_text, "field 'mScreenStuFssxbmXnText'");
        target.mScreenStuFssxbmXnText = (TextView) finder.castView(view, R.id.screen_stu_fssxbm_xn_text, "field 'mScreenStuFssxbmXnText'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_qzsj_text, "field 'mScreenStuFssxbmQzsjText'");
        target.mScreenStuFssxbmQzsjText = (TextView) finder.castView(view, R.id.screen_stu_fssxbm_qzsj_text, "field 'mScreenStuFssxbmQzsjText'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_staues_text, "field 'mScreenStuFssxbmStauesText'");
        target.mScreenStuFssxbmStauesText = (TextView) finder.castView(view, R.id.screen_stu_fssxbm_staues_text, "field 'mScreenStuFssxbmStauesText'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_staues_bz_text, "field 'mScreenStuFssxbmStauesBzText'");
        target.mScreenStuFssxbmStauesBzText = (TextView) finder.castView(view, R.id.screen_stu_fssxbm_staues_bz_text, "field 'mScreenStuFssxbmStauesBzText'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_staues_line_text, "field 'mScreenStuFssxbmStauesLineText'");
        target.mScreenStuFssxbmStauesLineText = (TextView) finder.castView(view, R.id.screen_stu_fssxbm_staues_line_text, "field 'mScreenStuFssxbmStauesLineText'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_dwmc_edit, "field 'mScreenStuFssxbmDwmcEdit'");
        // The form inputs are cast to the custom MyEditTextView, so the layout has to declare that
        // class for each of these ids or the cast fails.
        target.mScreenStuFssxbmDwmcEdit = (MyEditTextView) finder.castView(view, R.id.screen_stu_fssxbm_dwmc_edit, "field 'mScreenStuFssxbmDwmcEdit'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_dwdz_edit, "field 'mScreenStuFssxbmDwdzEdit'");
        target.mScreenStuFssxbmDwdzEdit = (MyEditTextView) finder.castView(view, R.id.screen_stu_fssxbm_dwdz_edit, "field 'mScreenStuFssxbmDwdzEdit'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_sxgw_edit, "field 'mScreenStuFssxbmSxgwEdit'");
        target.mScreenStuFssxbmSxgwEdit = (MyEditTextView) finder.castView(view, R.id.screen_stu_fssxbm_sxgw_edit, "field 'mScreenStuFssxbmSxgwEdit'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_qyzdjs_edit, "field 'mScreenStuFssxbmQyzdjsEdit'");
        target.mScreenStuFssxbmQyzdjsEdit = (MyEditTextView) finder.castView(view, R.id.screen_stu_fssxbm_qyzdjs_edit, "field 'mScreenStuFssxbmQyzdjsEdit'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_lxfs_edit, "field 'mScreenStuFssxbmLxfsEdit'");
        target.mScreenStuFssxbmLxfsEdit = (MyEditTextView) finder.castView(view, R.id.screen_stu_fssxbm_lxfs_edit, "field 'mScreenStuFssxbmLxfsEdit'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_sqsy_edit, "field 'mScreenStuFssxbmSqsyEdit'");
        target.mScreenStuFssxbmSqsyEdit = (MyEditTextView) finder.castView(view, R.id.screen_stu_fssxbm_sqsy_edit, "field 'mScreenStuFssxbmSqsyEdit'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_sxnr_edit, "field 'mScreenStuFssxbmSxnrEdit'");
        target.mScreenStuFssxbmSxnrEdit = (MyEditTextView) finder.castView(view, R.id.screen_stu_fssxbm_sxnr_edit, "field 'mScreenStuFssxbmSxnrEdit'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_sxqjlxfs_edit, "field 'mScreenStuFssxbmSxqjlxfsEdit'");
        target.mScreenStuFssxbmSxqjlxfsEdit = (MyEditTextView) finder.castView(view, R.id.screen_stu_fssxbm_sxqjlxfs_edit, "field 'mScreenStuFssxbmSxqjlxfsEdit'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_bz_edit, "field 'mScreenStuFssxbmBzEdit'");
        target.mScreenStuFssxbmBzEdit = (MyEditTextView) finder.castView(view, R.id.screen_stu_fssxbm_bz_edit, "field 'mScreenStuFssxbmBzEdit'");
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_layout, "field 'mScreenStuFssxbmLayout'");
        target.mScreenStuFssxbmLayout = (LinearLayout) finder.castView(view, R.id.screen_stu_fssxbm_layout, "field 'mScreenStuFssxbmLayout'");
        // The description names both the field and the onClick method because this one view feeds
        // both. A missing id therefore reports both bindings.
        view = finder.findRequiredView(source, R.id.screen_stu_fssxbm_tj_text, "field 'mScreenStuFssxbmTjText' and method 'onClick'");
        target.mScreenStuFssxbmTjText = (TextView) finder.castView(view, R.id.screen_stu_fssxbm_tj_text, "field 'mScreenStuFssxbmTjText'");
        // DebouncingOnClickListener passes the first click to doClick and ignores further clicks
        // until its reset runs on the main thread. Taps landing before that reset reach onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final parameter captured by the listener. onClick takes no View
                // argument, so the tapped view is not passed on.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.activity_stu_fssxbm, "field 'mActivityStuFssxbm'");
        target.mActivityStuFssxbm = (LinearLayout) finder.castView(view, R.id.activity_stu_fssxbm, "field 'mActivityStuFssxbm'");
        // The view at myTextview must be a LinearLayout in the layout to match the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.myTextview, "field 'mMyTextview'");
        target.mMyTextview = (LinearLayout) finder.castView(view, R.id.myTextview, "field 'mMyTextview'");
    }

    @Override
    public void unbind(T target) {
        target.mScreenStuFssxbmToolbarText = null;
        target.mScreenStuFssxbmToolbar = null;
        target.mScreenStuFssxbmXhText = null;
        target.mScreenStuFssxbmXmText = null;
        target.mScreenStuFssxbmXnText = null;
        target.mScreenStuFssxbmQzsjText = null;
        target.mScreenStuFssxbmStauesText = null;
        target.mScreenStuFssxbmStauesBzText = null;
        target.mScreenStuFssxbmStauesLineText = null;
        target.mScreenStuFssxbmDwmcEdit = null;
        target.mScreenStuFssxbmDwdzEdit = null;
        target.mScreenStuFssxbmSxgwEdit = null;
        target.mScreenStuFssxbmQyzdjsEdit = null;
        target.mScreenStuFssxbmLxfsEdit = null;
        target.mScreenStuFssxbmSqsyEdit = null;
        target.mScreenStuFssxbmSxnrEdit = null;
        target.mScreenStuFssxbmSxqjlxfsEdit = null;
        target.mScreenStuFssxbmBzEdit = null;
        target.mScreenStuFssxbmLayout = null;
        target.mScreenStuFssxbmTjText = null;
        target.mActivityStuFssxbm = null;
        target.mMyTextview = null;
    }
}
