/*
 * Adds a V2 activity to the MlpPopupActivity flow. Its IntentBuilder reuses the parent builder but
 * targets this class, and onCreate reports through UnusedChecking and then picks the screen
 * orientation.
 */
package com.telvilia.mobile.domain.mlp.main.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.telvilia.mobile.common.logger.internal.UnusedChecking;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class MlpPopupActivityV2 extends Hilt_MlpPopupActivityV2 {

    public static class IntentBuilder extends MlpPopupActivity.IntentBuilder {
        @Override
        protected Class getActivityClass() {
            return MlpPopupActivityV2.class;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The trailing mask and null select the default values of the omitted parameters.
        UnusedChecking.logCheckingUnused("MPA-9820", "MlpPopupActivityV2", null, null, 12, null);
        // Only API level 26 gets an unspecified orientation, and level 27 (O_MR1) and every other
        // level are locked to portrait.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
