/*
 * Opens the product detail screen from review code. Callers assign activity (and optionally
 * fragment) first. toProductDetailActivity ignores empty product ids, looks up SdpEntryPoint
 * through Hilt from the activity, and starts its remote intent builder with sharing turned off and
 * source type "review".
 */
package com.telvilia.mobile.domain.review.presentation.navigation.landing;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

public class ReviewCommonNavigator {

    @Nullable
    public Activity activity;
    @Nullable
    public Fragment fragment;

    public void setActivity(@Nullable Activity activity) {
        this.activity = activity;
    }

    public void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
    }

    public void toProductDetailActivity(@Nullable final String productId) {
        // Null or empty ids return without navigating, so callers need not check beforehand.
        if (StringUtil.isEmpty(productId)) {
            return;
        }

        // With no activity set, nothing is started and no error is raised.
        if (activity != null) {
            // Hilt needs the activity to find the entry point, which is why the activity is
            // required here.
            SdpEntryPoint sdpEntryPoint = EntryPointAccessors.fromActivity(activity, SdpEntryPoint.class);

            sdpEntryPoint.getSdpRemoteIntentBuilder().from(productId)
                    .setCanShareData(false)
                    .setSourceType("review")
                    .start(activity);
        }
    }

}
