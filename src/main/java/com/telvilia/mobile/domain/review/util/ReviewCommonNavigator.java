/*
 * Builds a navigator that holds a fragment and that fragment's activity, then opens a product
 * detail screen for a product id through the remote intent builder, tagged with the "review"
 * source type. The activity stored by create is the one later passed to start.
 */
package com.telvilia.mobile.domain.review.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewCommonNavigator {
    public Activity activity;
    public Fragment fragment;

    /**
     * With a null fragment, the navigator comes back with both fields null until the setters are
     * called.
     */
    public static ReviewCommonNavigator create(Fragment fragment){
        ReviewCommonNavigator navigator = new ReviewCommonNavigator();

        if(fragment == null){
            return navigator;
        }else{
            navigator.setFragment(fragment);
            navigator.setActivity(fragment.getActivity());
        }

        return navigator;
    }

    public void openSdp(final String productId){
        // A null or empty id returns without starting any screen.
        if(StringUtil.isEmpty(productId)){
            return;
        }
        SdpRemoteIntentBuilder.fromProductId(productId)
                .setEnabled(false)
                .setSourceType("review").start(activity);
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
