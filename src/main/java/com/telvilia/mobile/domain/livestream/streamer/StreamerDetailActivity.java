/*
 * Activity shell for the streamer detail screen that applies swipe transitions on entry and exit,
 * runs the live module's app initialization, and inflates its layout.
 */
package com.telvilia.mobile.domain.livestream.streamer;

import android.os.Bundle;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class StreamerDetailActivity extends Hilt_StreamerDetailActivity {

    @Override
    public void finish() {
        super.finish();
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is applied before super.onCreate, and initialization runs before
        // the layout is set.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        super.onCreate(savedInstanceState);
        LiveInitializer.INSTANCE.ensureAppInit(this);
        setContentView(R.layout.activity_streamer_detail);
    }
}
