/*
 * Hosts CATPresenter, built with an EngABTestNetworkInteractor, and serves as its CATView.
 * onCreate asks the presenter to check engineer mode. The view methods read eng info and copy
 * device details through EngUtil, restart the app at the splash screen, or show an error dialog.
 */
package com.telvilia.mobile.domain.eng.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.eng.common.interactor.EngABTestNetworkInteractor;
import com.telvilia.mobile.domain.eng.common.model.EngInfo;
import com.telvilia.mobile.domain.eng.common.presenter.CATPresenter;
import com.telvilia.mobile.domain.eng.common.view.CATView;
import com.telvilia.mobile.domain.intro.common.deeplink.SplashRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.foundation.mvp.MvpActivity;

public class CATActivity extends MvpActivity<CATView, CATPresenter> implements CATView {

    @NonNull
    private final PushBehavior pushBehavior;

    {
        // Instance initializer, so pushBehavior is set during construction, before onCreate or any
        // view callback.
        pushBehavior = ModuleManager.get(NotificationModule.PUSH_BEHAVIOR_PROVIDER).provide();
    }

    @NonNull
    @Override
    public CATPresenter createPresenter() {
        return new CATPresenter(new EngABTestNetworkInteractor());
    }

    @Override
    public EngInfo getEngInfo() throws SecurityException {
        return EngUtil.readEngInfo(this);
    }

    @Override
    public void copyPrefInfo() {
        EngUtil.copyDeviceInfo(this, pushBehavior);
    }

    @Override
    public void openSplash() {
        // CLEAR_TASK together with NEW_TASK clears the current task, so the splash screen starts
        // as the only activity.
        SplashRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).launch(this);
    }

    @Override
    public void showErrorDialog(int resId) {

        // The dialog has one button that only dismisses it; its message is loaded from the given
        // string resource id.
        new AlertDialog.Builder(this)
                .setTitle(R.string.eng_error_dialog_title)
                .setMessage(getString(resId))
                .setPositiveButton(android.R.string.yes, null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the activity is created before the presenter starts its
        // check.
        this.getPresenter().checkEngMode();
    }
}
