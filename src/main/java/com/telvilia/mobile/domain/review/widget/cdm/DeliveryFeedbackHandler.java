/*
 * Keeps one process-wide handler that watches activity lifecycle and application state, loads
 * delivery feedback through DeliveryFeedbackApiInteractor and shows it either as a
 * DeliveryFeedbackDialog or as a screen started by CdmRemoteIntentBuilder. initialize must run
 * first; it registers the handler for both kinds of events. An application state change of 1 sets
 * pendingCheck, and the next onActivityResumed turns that into requestSavedFeedback. That call
 * only goes to the network when the resumed activity carries one of the two marker interfaces
 * tested by isMainOrMyCoupang. The result comes back to onFeedbackLoaded, where showOnLoad (set
 * only by requestFeedback) picks the intent over the dialog. The three flags and the current
 * activity are shared mutable state among all these callbacks.
 */
package com.telvilia.mobile.domain.review.widget.cdm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.domain.mycoupang.common.marker.MyCoupangActivityMarker;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.marker.CdmFeedbackActivityMaker;
import com.telvilia.mobile.domain.review.landing.intentbuilder.CdmRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackInteractor;
import com.telvilia.mobile.domain.review.widget.DeliveryFeedbackDialog;
import com.telvilia.mobile.foundation.platform.ActivityLifecycleAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.net.ApplicationStatus;

/**
 * The singleton holds an Activity and dialogs; onActivityPaused sets the activity field to null,
 * so it refers only to the resumed activity.
 */
@SuppressLint("StaticFieldLeak")
public class DeliveryFeedbackHandler extends ActivityLifecycleAdapter implements DeliveryFeedbackInteractor.LoadCallback,
                                                                                ApplicationStatus.ApplicationStateListener {

    /**
     * Volatile so the double-checked locking in initialize publishes a fully built instance; it
     * stays null until initialize runs.
     */
    private static volatile DeliveryFeedbackHandler instance;

    private DeliveryFeedbackApiInteractor apiInteractor = new DeliveryFeedbackApiInteractor();

    /**
     * Null between a pause and the next resume; every UI path checks it first.
     */
    private Activity activity;
    /**
     * Keeps the last dialog after dismissal; isDialogShowing uses isShowing to tell a live one
     * from a stale one.
     */
    private Dialog feedbackDialog;
    private CoupangProgressDialog progressDialog;
    /**
     * When true, the next non-empty result opens a screen by intent instead of a dialog; it is
     * reset after use.
     */
    private boolean showOnLoad;
    /**
     * Set by suspend and cleared by either request method; while true, resumes do not start
     * automatic checks.
     */
    private boolean suppressed;
    private boolean pendingCheck;

    /**
     * Returns null until initialize has been called.
     */
    public static DeliveryFeedbackHandler getInstance() {
        return instance;
    }

    /**
     * Later calls return the existing instance and ignore their argument, so listeners are
     * registered once.
     */
    public static DeliveryFeedbackHandler initialize(final Application application) {
        if (instance == null) {
            synchronized (DeliveryFeedbackHandler.class) {
                if (instance == null) {
                    instance = new DeliveryFeedbackHandler(application);
                }
            }
        }

        return instance;
    }

    private DeliveryFeedbackHandler(Application application) {
        ApplicationStatus.init(application);
        ApplicationStatus.addStateListener(this);

        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onApplicationStateChange(int newState) {
        // schedule a feedback check for the next resumed activity
        if (1 == newState) {
            pendingCheck = true;
            // Clearing this keeps an automatic check on the dialog path rather than the intent
            // path.
            showOnLoad = false;
        }
    }

    @Override
    public void onFeedbackLoaded(DeliveryFeedbackVO deliveryFeedback) {
        // Hidden before the activity check, so the spinner is removed even when the result arrives
        // after a pause.
        hideProgress();

        if (activity == null) {
            return;
        }

        // Null or an empty info list means there is nothing to show, and the result is dropped.
        if (deliveryFeedback != null && !CollectionUtil.isEmpty(deliveryFeedback.getDeliveryFeedbackInfoList())) {

            if (showOnLoad) {

                CdmRemoteIntentBuilder.create()
                        .deliveryFeedback(deliveryFeedback)
                        .start(activity);
                // Reset so later automatic checks fall back to the dialog.
                showOnLoad = false;

            } else {

                showFeedbackDialog(deliveryFeedback);
            }

        }
    }

    @Override
    public void onLoadFailed() {
        // pendingCheck was already cleared before the load, so a failed automatic check is not
        // retried until a new state change sets it again.
        hideProgress();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.activity = null;
        dismissDialog();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
        // An explicit request in flight or a resumed feedback screen cancels the pending check, so
        // no dialog is stacked over that flow.
        if (showOnLoad || isCdmFeedbackActivity(activity))
            pendingCheck = false;

        // While suppressed, pendingCheck stays set for a later resume.
        if (pendingCheck && !suppressed) {
            requestSavedFeedback();
        }
    }

    public void clearPending() {
        this.pendingCheck = false;
    }

    /**
     * Cancels any pending or explicit presentation until requestSavedFeedback or requestFeedback
     * is called again.
     */
    public void suspend() {
        suppressed = true;
        showOnLoad = false;
        pendingCheck = false;
    }

    public void requestSavedFeedback() {
        // Suppression is lifted even when the method returns early below.
        suppressed = false;

        final String uri = NetworkSharedPref.getServiceRequestUris().getDeliveryFeedback();

        // With no activity, no configured URI or a dialog already up, the pending check is
        // dropped, not deferred.
        if (activity == null || StringUtil.isEmpty(uri) || isDialogShowing()) {
            pendingCheck = false;
            return;
        }

        // On any other activity, pendingCheck stays true, so the next qualifying resume runs the
        // check.
        if (isMainOrMyCoupang(activity)) {
            pendingCheck = false;
            apiInteractor.loadFeedback(uri, null, this);
        }
    }

    /**
     * This call checks neither the activity nor the URI; the result always goes down the intent
     * path because showOnLoad is set.
     */
    public void requestFeedback(@NonNull String feedbackUri, boolean showProgress) {
        suppressed = false;
        showOnLoad = true;
        if (showProgress) {
            showProgress();
        }

        apiInteractor.loadFeedback(feedbackUri, null, this);
    }


    private static boolean isMainOrMyCoupang(Activity activity) {
        return activity instanceof MainActivityMarker || activity instanceof MyCoupangActivityMarker;
    }

    private boolean isCdmFeedbackActivity(Activity activity) {
        return activity instanceof CdmFeedbackActivityMaker;
    }

    private void dismissDialog() {
        if (feedbackDialog != null) {
            feedbackDialog.dismiss();
        }
    }

    private boolean isDialogShowing() {
        return feedbackDialog != null && feedbackDialog.isShowing();
    }

    private void showFeedbackDialog(@NonNull DeliveryFeedbackVO deliveryFeedback) {
        // The feedback screen already shows this content, so no dialog is opened over it.
        if (isCdmFeedbackActivity(activity)) {
            return;
        }

        feedbackDialog = new DeliveryFeedbackDialog(activity, deliveryFeedback);
        feedbackDialog.show();

        // Window settings are applied after show(); a null window leaves the dialog's default
        // layout.
        final Window window = feedbackDialog.getWindow();
        if (window != null) {
            final int flag = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            window.setSoftInputMode(flag);

            final int width = WindowManager.LayoutParams.MATCH_PARENT;
            final int height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);

            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Created lazily with the activity current at the first call, then reused by later calls;
     * nothing is shown without an activity.
     */
    private void showProgress() {
        if (activity != null) {
            if (progressDialog == null) {
                progressDialog = new CoupangProgressDialog(activity, R.style.TransparentDialog);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            }
            progressDialog.show();
        }
    }

    /**
     * hide() keeps the instance so showProgress can reuse it.
     */
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

}
