/*
 * Implements CouponBarBuilder by keeping the url and channel from the setters. On show, it creates
 * CouponBarFragment with them and shows it in the host activity's support fragment manager.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.CouponBarFragment;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.monitoring.AmpReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

public final class CouponBarFragmentBuilder implements CouponBarBuilder {

    private String url;
    private String channel;

    @Inject
    CouponBarFragmentBuilder() { }

    @NotNull
    @Override
    public CouponBarFragmentBuilder setUrl(@Nullable String url) {
        this.url = url;
        return this;
    }

    @NotNull
    @Override
    public CouponBarFragmentBuilder setChannel(@Nullable String channel) {
        this.channel = channel;
        return this;
    }

    @Override
    public void show(@Nullable final Context context, @Nullable final String tag) {
        // The instanceof test is false for null too, so both a missing activity and one that is
        // not a FragmentActivity end in an error report through AmpReporter, and no fragment is
        // shown.
        Activity activity = ActivityUtil.findActivity(context);
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity
            ? (FragmentActivity) activity
            : null;
        if (fragmentActivity == null) {
            reportFallback();
            return;
        }
        // url and channel are whatever the setters last stored, or null if they were never called,
        // and they persist across later show calls on this instance.
        CouponBarFragment fragment = CouponBarFragment.Companion.create(url, channel);
        fragment.show(fragmentActivity.getSupportFragmentManager(), tag);
    }

    private static void reportFallback() {
        AmpReporter.INSTANCE.reportError("Cannot open CouponBarFragment", null, null);
    }
}
