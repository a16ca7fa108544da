/*
 * Connects the nine view fields of TeaSxfzxxAdapter.ViewHolder to widgets in one row view, and
 * later releases them. bind finds each tea_sxfzss id in the source view with findRequiredView and
 * casts it to the field's type. unbind sets the same nine fields back to null. The holder's
 * constructor reaches bind through ButterKnife.bind, so the fields are ready before getView uses
 * them.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.R;

/**
 * Bounded by TeaSxfzxxAdapter.ViewHolder, so subclasses of the holder bind through this class too.
 */
public class TeaSxfzxxAdapter$ViewHolder$$ViewBinder<T extends TeaSxfzxxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type throws, and the quoted field name appears in the
   * message. A row layout lacking any of these nine ids cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tea_sxfzss_adapter_sxqy_text, "field 'mTeaSxfzssAdapterSxqyText'");
    target.mTeaSxfzssAdapterSxqyText = finder.castView(view, R.id.tea_sxfzss_adapter_sxqy_text, "field 'mTeaSxfzssAdapterSxqyText'");
    view = finder.findRequiredView(source, R.id.tea_sxfzss_adapter_zc_text, "field 'mTeaSxfzssAdapterZcText'");
    target.mTeaSxfzssAdapterZcText = finder.castView(view, R.id.tea_sxfzss_adapter_zc_text, "field 'mTeaSxfzssAdapterZcText'");
    view = finder.findRequiredView(source, R.id.tea_sxfzss_adapter_xxzdjs_text, "field 'mTeaSxfzssAdapterXxzdjsText'");
    target.mTeaSxfzssAdapterXxzdjsText = finder.castView(view, R.id.tea_sxfzss_adapter_xxzdjs_text, "field 'mTeaSxfzssAdapterXxzdjsText'");
    view = finder.findRequiredView(source, R.id.tea_sxfzss_adapter_qyzdjs_text, "field 'mTeaSxfzssAdapterQyzdjsText'");
    target.mTeaSxfzssAdapterQyzdjsText = finder.castView(view, R.id.tea_sxfzss_adapter_qyzdjs_text, "field 'mTeaSxfzssAdapterQyzdjsText'");
    view = finder.findRequiredView(source, R.id.tea_sxfzss_adapter_sxlx_text, "field 'mTeaSxfzssAdapterSxlxText'");
    target.mTeaSxfzssAdapterSxlxText = finder.castView(view, R.id.tea_sxfzss_adapter_sxlx_text, "field 'mTeaSxfzssAdapterSxlxText'");
    view = finder.findRequiredView(source, R.id.tea_sxfzss_adapter_part1_layout, "field 'mTeaSxfzssAdapterPart1Layout'");
    // This is the only LinearLayout field. getView toggles its visibility to show or hide a group
    // header.
    target.mTeaSxfzssAdapterPart1Layout = finder.castView(view, R.id.tea_sxfzss_adapter_part1_layout, "field 'mTeaSxfzssAdapterPart1Layout'");
    view = finder.findRequiredView(source, R.id.tea_sxfzss_adapter_sxgw_text, "field 'mTeaSxfzssAdapterSxgwText'");
    target.mTeaSxfzssAdapterSxgwText = finder.castView(view, R.id.tea_sxfzss_adapter_sxgw_text, "field 'mTeaSxfzssAdapterSxgwText'");
    view = finder.findRequiredView(source, R.id.tea_sxfzss_adapter_bj_text, "field 'mTeaSxfzssAdapterBjText'");
    target.mTeaSxfzssAdapterBjText = finder.castView(view, R.id.tea_sxfzss_adapter_bj_text, "field 'mTeaSxfzssAdapterBjText'");
    view = finder.findRequiredView(source, R.id.tea_sxfzss_adapter_xmxb_text, "field 'mTeaSxfzssAdapterXmxbText'");
    target.mTeaSxfzssAdapterXmxbText = finder.castView(view, R.id.tea_sxfzss_adapter_xmxb_text, "field 'mTeaSxfzssAdapterXmxbText'");
  }

  /**
   * Only the holder's references are dropped; the views and the click listeners set on them stay
   * as they are.
   */
  @Override public void unbind(T target) {
    target.mTeaSxfzssAdapterSxqyText = null;
    target.mTeaSxfzssAdapterZcText = null;
    target.mTeaSxfzssAdapterXxzdjsText = null;
    target.mTeaSxfzssAdapterQyzdjsText = null;
    target.mTeaSxfzssAdapterSxlxText = null;
    target.mTeaSxfzssAdapterPart1Layout = null;
    target.mTeaSxfzssAdapterSxgwText = null;
    target.mTeaSxfzssAdapterBjText = null;
    target.mTeaSxfzssAdapterXmxbText = null;
  }
}
