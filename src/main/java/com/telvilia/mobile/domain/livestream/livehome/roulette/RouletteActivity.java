/*
 * Roulette screen activity that inflates activity_roulette, needs no extra view setup, and plays a
 * left-swipe enter transition on creation and a right-swipe exit transition on finish.
 */
package com.telvilia.mobile.domain.livestream.livehome.roulette;

import android.os.Bundle;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.livestream.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class RouletteActivity extends Hilt_RouletteActivity {

    @Override
    protected void initViews() {

    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after super.finish, pairing with the enter swipe set in onCreate.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_roulette;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
    }
}
