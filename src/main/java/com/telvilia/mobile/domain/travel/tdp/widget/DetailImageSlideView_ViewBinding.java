/*
 * Fills nine view fields of a DetailImageSlideView from its layout: an InfiniteViewPager, its
 * indicators, the text info and text indicator views, and the customer notice views. unbind clears
 * them. No click handling is attached, so the binding holds nothing but the target reference. The
 * constructor must run on the UI thread with a source containing all nine ids.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.viewpager.InfiniteViewPager;
import com.telvilia.mobile.domain.travel.R;

public class DetailImageSlideView_ViewBinding implements Unbinder {
    private DetailImageSlideView target;

    @UiThread
    public DetailImageSlideView_ViewBinding(DetailImageSlideView target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", InfiniteViewPager.class);
        // indicatorLayout and textIndicatorLayout are taken as plain View with no type check. The
        // other seven lookups cast and throw on a type mismatch.
        target.indicatorLayout = Utils.findRequiredView(source, R.id.layout_indicator, "field 'indicatorLayout'");
        // InfiniteUnderlineIndicator resolves from this package, so it needs no import.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", InfiniteUnderlineIndicator.class);
        target.textInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_text_info, "field 'textInfoLayout'", RelativeLayout.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
        target.textIndicatorLayout = Utils.findRequiredView(source, R.id.layout_text_indicator, "field 'textIndicatorLayout'");
        target.indicatorText = Utils.findRequiredViewAsType(source, R.id.indicator_text, "field 'indicatorText'", TextView.class);
        // Typed only as ViewGroup, so any container class under this id is accepted.
        target.customerNoticeLayout = Utils.findRequiredViewAsType(source, R.id.customer_notice_layout, "field 'customerNoticeLayout'", ViewGroup.class);
        target.customerNoticeText = Utils.findRequiredViewAsType(source, R.id.customer_notice_text, "field 'customerNoticeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailImageSlideView target = this.target;
        // A null target means unbind already ran. Clearing this.target before the field resets
        // keeps a repeated call from proceeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine fields set in the constructor are nulled, in the same order they were assigned.
        target.viewPager = null;
        target.indicatorLayout = null;
        target.indicator = null;
        target.textInfoLayout = null;
        target.descriptionText = null;
        target.textIndicatorLayout = null;
        target.indicatorText = null;
        target.customerNoticeLayout = null;
        target.customerNoticeText = null;
    }
}
