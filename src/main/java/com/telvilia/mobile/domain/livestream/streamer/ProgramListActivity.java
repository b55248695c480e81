/*
 * Program-list screen. onCreate applies the left-swipe enter transition, runs the superclass
 * (which injects), ensures the live module is initialised, styles the status bar and then sets the
 * activity_program_list layout.
 */
package com.telvilia.mobile.domain.livestream.streamer;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class ProgramListActivity extends Hilt_ProgramListActivity {

    private void applyWindowStyle(){
        // Setting the status bar color takes effect only while the window draws the system bar
        // backgrounds, so this flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.rds_white));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), pairing this right-swipe exit with the left-swipe enter from
        // onCreate.
        ActivityUtil.applyTransition(this , ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityUtil.applyTransition(this , ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so fields injected by the superclass are in place before
        // the layout is set.
        LiveInitializer.INSTANCE.ensureAppInit(this);
        applyWindowStyle();
        setContentView(R.layout.activity_program_list);
    }
}
