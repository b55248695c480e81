/*
 * Deprecated base activity that adds slide transitions on create and on finish, a kill-all
 * broadcast receiver, a server inspection-notice check and tracking of the referrer contribution.
 * The receiver is registered on the first onPause and unregistered in onDestroy, and a broadcast
 * of the kill type finishes every instance that holds one. executeInspectionAsyncTask fetches the
 * notice. When the server asks to close, the dialog button broadcasts kill-all and finishes this
 * activity, and onDestroy cancels any pending request. contribution starts from the launching
 * intent and is replaced by setContribution or cleared by clearContribution.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.webkit.CookieSyncManager;

import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.JsonInspectionVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.presentation.view.util.InspectionContext;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.IFragmentManager;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import dagger.hilt.android.EntryPointAccessors;

@Deprecated
public abstract class BaseActivity extends BaseFragmentActivity implements ContributionContext, InspectionContext, IFragmentManager {

    /**
     * Separate from ActivityUtil.PendingTransition, which is the enum this class passes to
     * applyTransition.
     */
    public enum PendingTransition {
        LEFT,
        RIGHT
    }

    /**
     * Set to this in onCreate. The inspection request and dialog read it, so
     * executeInspectionAsyncTask must run after onCreate.
     */
    protected Activity activity;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity.
     */
    protected Handler handler = new Handler();

    /**
     * Non-null from the first onPause until onDestroy. The null check in onPause keeps it from
     * being registered a second time.
     */
    private KillReceiver killReceiver;
    private IRequest inspectionRequest;

    private ContributionVO contribution;
    /**
     * When true, onPause registers no kill receiver.
     */
    private boolean receiverSuppressed = false;

    /**
     * Supplies the device uuid in onCreate and the invalid-token handler for the inspection
     * request.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

    @Override
    public void clearContribution() {
        this.contribution = null;
    }

    @Override
    public void executeInspectionAsyncTask() {
        // The request shows a loading indicator with str_loading and adds the device user's
        // invalid-token handler. The built request is kept so stopInspectionAsyncTask can cancel
        // it.
        inspectionRequest = EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint.class)
                .getNetwork().get("/notice/inspection.pang", JsonInspectionVO.class)
                .addHandler(new NetworkProgressHandler<>(this, R.string.str_loading, false))
                .addHandler(deviceUserLazy.getModule().getInvalidTokenHandler())
                .build();
        inspectionRequest.execute(inspectionCallback);
    }

    @Override
    public void finish() {
        // Every finish ends with the right-swipe exit animation, including finishes from
        // onBackPressed, the kill receiver and the inspection dialog.
        super.finish();
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    public ContributionVO getContribution() {
        return contribution;
    }

    @Override
    public FragmentManager getCurrentChildFragmentManager() {
        return getSupportFragmentManager();
    }

    protected void broadcastKillAll() {
        // Same intent as ActivityUtil.sendKillBroadcast. Every registered KillReceiver calls
        // finish, this activity's own included if it has paused before.
        final Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        // Back skips the default handling and finishes this activity through the overridden
        // finish, so it gets the exit animation.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied right after super.onCreate so this launch uses the left-swipe enter animations.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        this.activity = this;

        //초기화
        CookieSyncManager.createInstance(this);

        // From here on, crash reports carry the device uuid as their user identifier.
        String uuid = deviceUserLazy.getModule().getUuid();
        EntryPointAccessors.fromApplication(this, CommonModuleEntryPoint.class)
                .getCrashlytics().setUserIdentifier(uuid);

        // The extra is kept only when it is present and is a ContributionVO. Otherwise
        // contribution stays null until setContribution supplies one.
        if (getIntent() != null &&
                (getIntent().getSerializableExtra("tracking_contribution") instanceof ContributionVO)) {
            contribution = getIntent().getParcelableExtra("tracking_contribution");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any inspection request that is still pending.
        stopInspectionAsyncTask();

        // The receiver registered in onPause is released here, and the field is nulled so it is
        // unregistered only once.
        if(killReceiver != null){
            unregisterReceiver(killReceiver);
            killReceiver = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Registered on pause rather than on create, and only once. An activity that has never
            // paused has no receiver, and dismissAndExit finishes its own activity directly.
            if (!receiverSuppressed && killReceiver == null) {
                killReceiver = new KillReceiver();
                // From API 26 the overload that takes flags is used. From API 33,
                // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int flags = 0;
                    if (Build.VERSION.SDK_INT >= 33) {
                        flags = Context.RECEIVER_NOT_EXPORTED;
                    }
                    registerReceiver(killReceiver, IntentFilter.create("kill", "com.telvilia.mobile/killAll"), flags);
                }else {
                    registerReceiver(killReceiver, IntentFilter.create("kill", "com.telvilia.mobile/killAll"));
                }
            }
        } catch (Exception e) {
            // A registration failure is only logged at debug level.
            L.d(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown in subclasses that do not
        // override this.
        return false;
    }

    @Override
    public void setContribution(Object data) {
        // Anything other than a LoggingVO, null included, is ignored.
        if (data == null ||!(data instanceof LoggingVO)) {
            return;
        }

        LoggingVO loggingVO = (LoggingVO) data;
        // A LoggingVO without a contribution leaves the current contribution in place rather than
        // clearing it.
        if (loggingVO.getContribution() != null) {
            this.contribution = loggingVO.getContribution();
        }
    }

    @Override
    public void stopInspectionAsyncTask() {
       // Does nothing when executeInspectionAsyncTask has not run.
       if (inspectionRequest != null) {
            inspectionRequest.cancel();
        }
    }

    /**
     * Receives the inspection response. A null body shows nothing.
     */
    private HttpResponseCallback<JsonInspectionVO> inspectionCallback = new HttpResponseCallback<JsonInspectionVO>() {
        @Override
        public void onResponse(JsonInspectionVO jsonInspectionVO) {
            if (jsonInspectionVO != null) {
                // Shows the title and notice with a str_identify button, and -1 is passed for the
                // second button resource. The button gets dismissAndExit only when isClosingFlag
                // is true; otherwise it has no click listener.
                CommonDialog.showAlertMixed(
                    activity,
                    jsonInspectionVO.getTitle(),
                    jsonInspectionVO.getNotice(),
                    R.string.str_identify,
                    -1,
                    jsonInspectionVO.isClosingFlag() ? (dialog, which) -> {
                        dismissAndExit(dialog, which);
                    } : null
                );
            }
        }

        private void dismissAndExit(DialogInterface dialog, int which) {
            // The broadcast goes first so every other registered BaseActivity finishes. This
            // activity is then finished explicitly, because its own receiver may not be registered
            // yet.
            broadcastKillAll(); // killAll 한다.
            BaseActivity.this.finish(); // 이 클래스의 Activity도 죽임.
        }
    };

    private final class KillReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips activities that are already finishing, so finish and its exit animation do not
            // run twice.
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
