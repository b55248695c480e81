/*
 * Splash screen activity that shows a cached splash image and hands the intro flow to a
 * SplashPresenter built from services looked up in ModuleManager. The presenter drives the flow
 * and calls back into the SplashView methods here to show update, error and alert dialogs, to
 * proceed to main or to finish. Each dialog button click goes back to the presenter with the
 * button index. The latency timer is started in initView and stopped in onStop. Splash display is
 * logged in onStart, and presenter resources are released in onDestroy. Dismissing an update wipes
 * the app's data directories except lib, then broadcasts a kill request.
 */
package com.telvilia.mobile.domain.intro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.abtest.ABTestManager;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.inspection.InspectionRemoteInteractor;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.intro.common.model.interactor.logger.IntroErrorLoggerSend;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.intro.common.module.IntroModule;
import com.telvilia.mobile.domain.intro.model.IntroObserver;
import com.telvilia.mobile.domain.intro.model.interactor.IntroRemoteInteractor;
import com.telvilia.mobile.domain.intro.model.interactor.LogoutRemoteInteractor;
import com.telvilia.mobile.domain.intro.model.interactor.logger.LatencyTrackerLogger;
import com.telvilia.mobile.domain.intro.model.interactor.logger.SplashLogger;
import com.telvilia.mobile.domain.intro.model.interactor.logger.SplashTrackerLogger;
import com.telvilia.mobile.domain.intro.model.source.IntroSharedSplashDataStore;
import com.telvilia.mobile.domain.intro.presenter.SplashPresenter;
import com.telvilia.mobile.domain.intro.view.SplashView;
import com.telvilia.mobile.domain.notification.common.module.IMessagingTokenUpdater;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.foundation.cache.CacheUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.io.File;

public final class SplashActivity extends CommonActivity<SplashView, SplashPresenter> implements SplashView {
    /**
     * Its get() result is passed to IntroRemoteInteractor when the presenter is created.
     */
    private final ModuleLazy<IntroBehavior> introBehavior = new ModuleLazy<>(IntroModule.INTRO_BEHAVIOR);
    /**
     * One instance is shared by the presenter and by IntroRemoteInteractor, so both see the same
     * push state.
     */
    @NonNull
    private final PushBehavior pushBehavior = ModuleManager.get(NotificationModule.PUSH_BEHAVIOR_PROVIDER).get();

    /**
     * Method for deleting a directory recursively
     *
     * @param dir File object
     * @return true if the deletion has succeeded.
     */
    private boolean deleteRecursive(File dir) throws Exception {
        // Depth-first: every child is removed before its directory, because File.delete fails on a
        // non-empty directory. The first child that cannot be deleted stops the walk and returns
        // false, leaving later siblings and the parent in place. A null argument returns false,
        // and a plain file is deleted directly. Example: for directory a holding file b, b is
        // deleted first, then a.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String aChildren : children) {
                final File target = new File(dir, aChildren);
                if (!deleteRecursive(target)) {
                    return false;
                }
            }
            return dir.delete();
        } else {
            return dir != null && dir.delete();
        }
    }

    private void registerGlobalDispatcher() {
        // The matching unregister is in unregisterAndFinish, which runs when the flow proceeds to
        // main or an optional update is cancelled.
        ModuleManager.get(CommonModule.GLOBAL_DISPATCHER).register(this);
    }

    private void initView() {
        // The status bar and the enter transition are set before anything is shown. The splash
        // image is in place before the presenter starts the intro flow, so it is visible while the
        // flow runs.
        applyTranslucentStatus();

        ActivityUtil.overrideTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        showSplashImage();
        // intro flow 시작
        getPresenter().startIntroFlow();
        // Started once per onCreate. onStop stops it, and initData reports the latency.
        getPresenter().startLatencyTimer();
    }

    private void killAllAndFinish() {
        // Attached only to alert dialogs raised with needAppFinish, so confirming them closes the
        // app.
        killAllApps();
        finish();
    }

    /**
     * Makes the status bar translucent
     */
    private void applyTranslucentStatus() {
        // Does nothing on versions without translucent status support. setAttributes re-applies
        // the window attributes after the flag is added.
        if (VersionUtils.supportsTranslucentStatus()) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setAttributes(window.getAttributes());
        }
    }

    /**
     * Device Info logging Method
     */
    private void showDeviceInfo2() {
        // Logs only in eng mode. Dp values are pixels divided by density, e.g. 1080 px wide at
        // density 3.0 gives 360 dp.
        if (EngMode.ON.isEnabled()) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = getResources().getDisplayMetrics().density;

            float heightDp = outMetrics.heightPixels / density;
            float widthDp = outMetrics.widthPixels / density;

            String deviceInfo = DeviceInfoUtil.getDeviceInfo(this).toString() + "/" + density +
                    "density" + "/" + "width:" + outMetrics.widthPixels + "px" + "/" +
                    "height:" + outMetrics.heightPixels + "px" + "/" + "width:" + widthDp + "dp" + "/" +
                    "height:" + heightDp + "dp";

            L.d(SplashActivity.class.getSimpleName(), "showDeviceInfo()" + deviceInfo);
        }
    }

    /**
     * Showing Web page method
     */
    private void openMobileWeb() {
        Intent launchURLIntent = new Intent(Intent.ACTION_VIEW);
        launchURLIntent.setData(Uri.parse("https://m.shop.example"));
        // If no activity can handle the view intent, startActivity throws and a short toast is
        // shown instead of crashing.
        try {
            startActivity(launchURLIntent);
        } catch (final Exception e) {
            Toast.makeText(this, com.telvilia.mobile.commonui.R.string.msg_no_search_filter_result_top, Toast.LENGTH_SHORT).show();
        }
    }

    private void unregisterAndFinish() {
        // The isFinishing guard makes a second call skip both the unregister and the extra finish.
        // This covers a dialog cancel that arrives after the activity has already begun finishing.
        if (!isFinishing()) {
            ModuleManager.get(CommonModule.GLOBAL_DISPATCHER).unregister(this);
            finish();
        }
    }

    private void showSplashImage() {
        String bgColor = getPresenter().getSplashBackgroundColor();
        String imageHash = getPresenter().getSplashImageHash();
        String path = CacheUtil.buildNestedPath(getCacheDir(), "_CoupangLongCache", imageHash);
        // The image is read from a cache file named by the presenter's stored hash. createFromPath
        // yields null when the file is missing or cannot be decoded.
        Drawable drawable = Drawable.createFromPath(path);
        if (drawable == null) {
            // With no usable image, the stored splash value is cleared and only the default logo
            // is shown. The stored background color is not applied in this case.
            getPresenter().saveSplashValue("");
            findViewById(R.id.splash_logo).setVisibility(View.VISIBLE);
            return;
        }
        ImageView splashView = (ImageView) findViewById(R.id.splash_img);
        splashView.setImageDrawable(drawable);
        splashView.setVisibility(View.VISIBLE);
        // The background color is applied only when a non-empty color string is stored.
        if (StringUtil.isNotEmpty(bgColor)) {
            findViewById(R.id.splash_background).setBackgroundColor(WidgetUtil.parseColor(bgColor));
        }
    }

    @NonNull
    @Override
    public SplashPresenter createPresenter() {
        // Every collaborator comes from ModuleManager and goes straight into the presenter
        // constructor. Besides the two fields, the activity keeps no reference to any of them.
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        ABTestManager abTestManager = ModuleManager.get(CommonModule.AB_TEST_MANAGER);
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        IMessagingTokenUpdater iMessagingTokenUpdater = ModuleManager.get(NotificationModule.MESSAGING_TOKEN_UPDATER);
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);

        return new SplashPresenter(new LatencyTrackerLogger(), new IntroSharedSplashDataStore(this),
                new LogoutRemoteInteractor(deviceUser),
                new SplashTrackerLogger(referrerStore),
                new InspectionRemoteInteractor(this, deviceUser, resourceWrapper),
                new IntroRemoteInteractor(this, network, deviceUser, abTestManager, pushBehavior, introBehavior.get()),
                pushBehavior, deviceUser, iMessagingTokenUpdater, new IntroErrorLoggerSend("Intro"));
    }

    @Override
    public void showUpdateDialog(String updateType) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The update type captured from the outer call is passed back with the button
                // index, so the presenter decides each button's action for that type.
                getPresenter().onUpdateDialogClick(which, updateType);
            }
        };
        // Showing the popup is delegated to the presenter together with this listener.
        getPresenter().showUpdatePopup(updateType, listener);
    }

    @Override
    public void showNetworkError() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                getPresenter().onErrorDialogClick(which);
            }
        };

        // Three buttons (yes, go to web, no) all report to onErrorDialogClick, the same handler
        // used by showErrorMessage.
        Dialog dialog = CommonDialog.createDialogWithTexts(this, null, getString(com.telvilia.mobile.commonui.R.string.msg_data_request),
                getString(com.telvilia.mobile.commonui.R.string.str_yes), getString(com.telvilia.mobile.commonui.R.string.str_go_web), getString(com.telvilia.mobile.commonui.R.string.str_no), listener);
        // Back cannot dismiss the dialog, so leaving it requires pressing one of its buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void addObservers() {
        // Both observers are attached to this activity through the base activity's observer list.
        addObserver(new KillReceiverObserver(this));
        addObserver(new IntroObserver(this));
    }

    @Override
    public void showErrorMessage(final String message) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().onErrorDialogClick(which);
            }
        };
        // Same error routing as showNetworkError, but it shows the caller's message with reload,
        // go-to-web and close buttons.
        Dialog dialog = CommonDialog.createDialogWithTexts(this, null, message, getString(com.telvilia.mobile.commonui.R.string.str_reload),
                getString(com.telvilia.mobile.commonui.R.string.str_go_web), getString(com.telvilia.mobile.commonui.R.string.str_close), listener);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        // Latency is reported during data initialization, separately from starting and stopping
        // the timer.
        getPresenter().reportLatency();
    }

    @Override
    public void showAlertDialog(String title, String message, boolean needAppFinish) {
        // Without needAppFinish the listener stays null, so no app-ending action is attached to
        // the confirm button.
        DialogInterface.OnClickListener onClickListener = null;
        if (needAppFinish) {
            onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    killAllAndFinish();
                }
            };
        }

        CommonDialog.showConfirmDialog(this, title, message, com.telvilia.mobile.commonui.R.string.str_identify, -1, onClickListener);
    }

    @Override
    public void onUpdateDismissed() {
        // Order: app data is wiped first, then the activity registers with the global dispatcher,
        // then the kill broadcast is sent and the activity finishes.
        clearCache();
        registerGlobalDispatcher();
        killAllApps();
    }

    @Override
    public void finish() {
        // Because the exit-swipe transition is applied here, every finish path gets it: back,
        // dialogs, killAllApps, onFinish and proceedToMain.
        super.finish();
        ActivityUtil.overrideTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    public void proceedToMain() {
        unregisterAndFinish();
    }

    @Override
    public void showForcedUpdatePopup(DialogInterface.OnClickListener onClickListener) {
        final Dialog dialog = CommonDialog.createDialogWithResources(this, com.telvilia.mobile.commonui.R.string.title_text_23, R.string.intro_update, 0,
                0, com.telvilia.mobile.commonui.R.string.str_update_now, onClickListener);

        // Touching outside does not cancel a forced update. A cancel, for example via back, is
        // logged as force/cancel and finishes the activity through plain finish, without
        // unregistering from the global dispatcher.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                getPresenter().logDialogEvent(SplashLogger.DialogEventSrc.CLICK_UPDATE_POPUP, "force", "cancel");
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Kill all process
     */
    public void killAllApps() {
        // Sends a broadcast with action "kill" and a custom MIME type to whatever receivers match
        // it. This activity then finishes unless it is already finishing.
        Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(intent);

        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called explicitly so the overridden finish applies the exit-swipe transition.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView runs only after super.onCreate, so views and the presenter are used once the
        // base activity is set up.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Presenter resources are released after the base activity's own teardown.
        getPresenter().releaseResources();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged on every resume, not just on creation, and only when eng mode is on.
        showDeviceInfo2();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the activity logs the splash again.
        getPresenter().logSplashShown();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping here keeps time spent in the background out of the measured latency.
        getPresenter().stopLatencyTimer();
    }

    @Override
    public void showOptionalUpdatePopup(DialogInterface.OnClickListener onClickListener) {
        final Dialog dialog = CommonDialog.createDialogWithResources(this, com.telvilia.mobile.commonui.R.string.title_text_23, R.string.intro_update,
                com.telvilia.mobile.commonui.R.string.str_update_later, 0, com.telvilia.mobile.commonui.R.string.str_update_now, onClickListener);
        // Unlike the forced popup, touching outside cancels it. A cancel is logged as
        // optional/cancel, then unregisterAndFinish lets the app continue without updating.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                getPresenter().logDialogEvent(SplashLogger.DialogEventSrc.CLICK_UPDATE_POPUP, "optional", "cancel");
                unregisterAndFinish();
            }
        });

        dialog.show();
    }

    /**
     * Deletes the app's data directories except lib
     */
    public void clearCache() {
        try {
            File cacheDir = getCacheDir();
            // The parent of the cache directory is the app's data directory, so its entries are
            // the app's data folders.
            File parentCacheDir = new File(cacheDir.getParent());
            if (parentCacheDir.exists()) {
                String[] children = parentCacheDir.list();
                // Each entry except lib is deleted, and deleteRecursive's result is ignored, so a
                // failed entry does not stop the others. Example: with entries cache, files, lib
                // and shared_prefs, the first, second and fourth are removed and lib is kept. An
                // exception ends the sweep and is discarded, and entries not yet reached are left
                // as they are.
                for (String aChildren : children) {
                    if (!"lib".equals(aChildren)) {
                        deleteRecursive(new File(parentCacheDir, aChildren));
                    }
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void showCloseNotice() {
        // The close notice opens the mobile web page in an external viewer instead of showing a
        // dialog.
        openMobileWeb();
    }

}
