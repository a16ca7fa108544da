/*
 * Binds the six view fields of ZzjpyDateAdapter.ViewHolder to views looked up by id in a row
 * layout, and clears them again. bind looks up each id with findRequiredView, which fails naming
 * the field if the view is absent, then casts the view to the field's type through castView.
 * unbind sets all six fields back to null so the holder no longer references the row's views.
 * ButterKnife.bind in the holder's constructor is what calls bind.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

public class ZzjpyDateAdapter$ViewHolder$$ViewBinder<T extends ZzjpyDateAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the target field in the error raised when the id is missing or
        // the view has the wrong type.
        view = finder.findRequiredView(source, R.id.zzjpy_adapter_text_date_start, "field 'mZzjpyAdapterTextDateStart'");
        target.mZzjpyAdapterTextDateStart = (TextView) finder.castView(view, R.id.zzjpy_adapter_text_date_start, "field 'mZzjpyAdapterTextDateStart'");
        view = finder.findRequiredView(source, R.id.zzjpy_adapter_text_date_end, "field 'mZzjpyAdapterTextDateEnd'");
        target.mZzjpyAdapterTextDateEnd = (TextView) finder.castView(view, R.id.zzjpy_adapter_text_date_end, "field 'mZzjpyAdapterTextDateEnd'");
        view = finder.findRequiredView(source, R.id.zzjpy_adapter_text_date_layout, "field 'mZzjpyAdapterTextDateLayout'");
        target.mZzjpyAdapterTextDateLayout = (LinearLayout) finder.castView(view, R.id.zzjpy_adapter_text_date_layout, "field 'mZzjpyAdapterTextDateLayout'");
        view = finder.findRequiredView(source, R.id.zzjpy_adapter_text_name, "field 'mZzjpyAdapterTextName'");
        target.mZzjpyAdapterTextName = (TextView) finder.castView(view, R.id.zzjpy_adapter_text_name, "field 'mZzjpyAdapterTextName'");
        view = finder.findRequiredView(source, R.id.zzjpy_adapter_text_xsxh, "field 'mZzjpyAdapterTextXsxh'");
        target.mZzjpyAdapterTextXsxh = (TextView) finder.castView(view, R.id.zzjpy_adapter_text_xsxh, "field 'mZzjpyAdapterTextXsxh'");
        view = finder.findRequiredView(source, R.id.zzjpy_adapter_text_xmxh_layout, "field 'mZzjpyAdapterTextXmxhLayout'");
        target.mZzjpyAdapterTextXmxhLayout = (LinearLayout) finder.castView(view, R.id.zzjpy_adapter_text_xmxh_layout, "field 'mZzjpyAdapterTextXmxhLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mZzjpyAdapterTextDateStart = null;
        target.mZzjpyAdapterTextDateEnd = null;
        target.mZzjpyAdapterTextDateLayout = null;
        target.mZzjpyAdapterTextName = null;
        target.mZzjpyAdapterTextXsxh = null;
        target.mZzjpyAdapterTextXmxhLayout = null;
    }
}
