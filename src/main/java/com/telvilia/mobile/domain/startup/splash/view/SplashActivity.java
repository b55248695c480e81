/*
 * Entry screen shown at launch. It records startup timings, may restart the app under a dummy icon
 * alias, and starts the app start-time tracker only on a fresh launch. It also makes the status
 * bar translucent, then dispatches to home and finishes itself within the same onCreate. Leaving
 * the screen by finish or back uses a right-swipe exit transition.
 */
package com.telvilia.mobile.domain.startup.splash.view;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.logger.ActivityLifecycleStage;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.logger.StartupStage;
import com.telvilia.mobile.common.util.AppIconChangeManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.home.common.AppStartTimeTracker;
import com.telvilia.mobile.domain.intro.R;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 인트로 액티비티
 */
@AndroidEntryPoint
public final class SplashActivity extends Hilt_SplashActivity {

    /**
     * Captured when the instance is built, before onCreate, so it marks when the activity object
     * came into existence.
     */
    private final long startElapsedTime = SystemClock.elapsedRealtime();

    @Inject
    GlobalDispatcher globalDispatcher;
    @Inject
    AppStartTimeTracker appStartTimeTracker;
    @Inject
    AppIconChangeManager appIconChangeManager;
    @Inject
    AppLaunchLogger appLaunchLogger;

    @Override
    protected void preInit() {
        addLifecycleObserver(new KillReceiverObserver(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so this exit transition replaces whatever the base class
        // set.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the traced inject time covers the whole of
        // super.onCreate, including injection. For example, 40 ms spent there is traced as 40.
        long injectStartTime = SystemClock.elapsedRealtime();

        super.onCreate(savedInstanceState);

        // Gap between activity construction and the ApplicationCreated record. For example, 1500
        // minus 1200 traces 300.
        appLaunchLogger.traceActivityLifecycle(ActivityLifecycleStage.SplashActivityStartTime,
                startElapsedTime - appLaunchLogger.getRecordTime(StartupStage.ApplicationCreated));

        appLaunchLogger.traceActivityLifecycle(ActivityLifecycleStage.SplashActivityInjectTime,
                SystemClock.elapsedRealtime() - injectStartTime);

        // 더미 앱 아이콘으로 재시작
        restartAppWithDummyAlias();

        // A null bundle means a fresh launch, so a re-creation from saved state does not restart
        // the tracker.
        if (savedInstanceState == null) {
            appStartTimeTracker.start();
        }

        applyTranslucentStatusBar();

        // Runs after the dummy-alias restart attempt and does nothing if the activity is already
        // finishing by then.
        moveToHomeAndFinish();

        // Logged last, after the home dispatch has been requested.
        appLaunchLogger.trace(StartupStage.SplashActivityCreated);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_intro;
    }

    private void moveToHomeAndFinish() {
        // Guards against dispatching to home twice or from an activity that is already being
        // closed.
        if (!isFinishing()) {
            globalDispatcher.moveToHomeFromIntro(this);
            finish();
        }
    }

    private void restartAppWithDummyAlias() {
        // The restart happens only when activating the dummy alias returns true.
        boolean dummyActivated = appIconChangeManager.activateDummyAlias();
        if (dummyActivated) {
            appIconChangeManager.restartApp(this);
        }
    }

    /**
     * 투명 status bar 설정
     */
    private void applyTranslucentStatusBar() {
        // The flag is added only when the version check allows it. setAttributes then re-applies
        // the window's attributes.
        if (VersionUtils.isTranslucentStatusSupported()) {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setAttributes(window.getAttributes());
        }
    }
}
