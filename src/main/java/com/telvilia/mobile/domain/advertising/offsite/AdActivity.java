/*
 * An activity that only logs its creation and then finishes right away in onCreate, so it shows no
 * screen; its Hilt injection comes from its base class.
 */
package com.telvilia.mobile.domain.advertising.offsite;

import android.os.Bundle;

import com.telvilia.mobile.foundation.util.L;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class AdActivity extends Hilt_AdActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.b(Constants.TAG, "AdActivity onCreate");
        finish();
    }
}
