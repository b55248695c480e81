/*
 * Runs a device profiling request through the TrustDefender library and reports the outcome as a
 * Result holding a validity flag and, on completion, the session ID. fetchProfile wraps
 * emitProfile in Observable.create, so initialization and the profile request happen on each
 * subscription. emitProfile adapts the Listener callback into one emission followed by completion.
 * runProfile funnels each failure path, along with the completion notifier, into that listener.
 */
package com.telvilia.mobile.domain.security;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.security.internal.DeviceProfiler;
import com.telvilia.mobile.domain.security.internal.ProfileResponse;
import com.telvilia.mobile.foundation.util.L;
import com.dalsalio.TrustDefender.Config;
import com.dalsalio.TrustDefender.EndNotifier;
import com.dalsalio.TrustDefender.ProfilingOptions;
import com.dalsalio.TrustDefender.ProfilingResult;
import com.dalsalio.TrustDefender.THMStatusCode;
import com.dalsalio.TrustDefender.TrustDefender;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;

/**
 * Device profiler which uses DalsaLio.
 */
public class DalsaLioSecureKit implements DeviceProfiler {
    private static final String TAG = "DalsaLioSecureKit";

    private Context appContext;

    public DalsaLioSecureKit(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Observable<ProfileResponse> fetchProfile() {
        return Observable.create(this::emitProfile);
    }

    private void emitProfile(final ObservableEmitter emitter) throws Exception {
        runProfile(new Listener() {
            @Override
            public void onProfileResult(ProfileResponse response) {
                try {
                    // Completion directly follows the value, so a subscriber receives a single
                    // Result.
                    emitter.onNext(response);
                    emitter.onComplete();
                } catch (Exception ex) {
                   // Errors raised while emitting are caught here rather than thrown back into the
                   // profiling callback.
                   emitter.a(ex);
                }
            }
        });
    }

    /**
     * Package-private and listener-based, so it can be driven without RxJava; any exception from
     * init or start is reported as an invalid Result with no session ID.
     */
    void runProfile(Listener listener) {
        try {
            if (!initTrustDefender()) {
                listener.onProfileResult(new Result(false, null));
                return;
            }
            startProfiling(listener);
        } catch (Exception e) {
            listener.onProfileResult(new Result(false, null));
        }
    }

    private boolean initTrustDefender() {
        L.debug(TAG, "init() started");

        // A new config is built and init is called on every run, so the library's
        // already-initialised status has to be accepted below.
        Config config = new Config()
                .setOrgId("YOUR_DALSALIO_ORG_ID")
                .setContext(appContext)
                .setTimeout(10)
                .setDisableInitPackageScan(true)
                .setDisableWebView(true)
                .disableOption(32768L)
                .setRegisterForLocationServices(true);

        THMStatusCode initStatus = TrustDefender.getInstance().init(config);

        // Counting already-initialised as success lets later subscriptions profile again.
        if (initStatus == THMStatusCode.THM_OK || initStatus == THMStatusCode.THM_Already_Initialised) {
            L.debug(TAG, "Successfully initialized.", initStatus.getDesc());
            return true;
        } else {
            L.debug(TAG, "Init was not successful.", initStatus.getDesc());
            return false;
        }
    }

    private void startProfiling(final Listener listener) {
        EndNotifier notifier = new EndNotifier() {
            @Override
            public void complete(ProfilingResult result) {
                try {
                    // The result counts as valid whenever the notifier fires and the session ID
                    // can be read; the profiling status is only logged, never checked.
                    String sessionId = result.getSessionID();
                    L.info(TAG,
                        "Profile completed with: " + result.getStatus().toString() + " - "
                            + result.getStatus().getDesc());
                    listener.onProfileResult(new Result(true, sessionId));
                } catch (Exception e) {
                    listener.onProfileResult(new Result(false, null));
                }
            }
        };
        // The list is empty, so no custom attributes go with the request.
        ArrayList<String> customAttributes = new ArrayList<>();

        ProfilingOptions options = new ProfilingOptions()
                .setCustomAttributes(customAttributes)
                .setEndNotifier(notifier);

        THMStatusCode startStatus = TrustDefender.getInstance().doProfileRequest(options);

        // Only a start failure reports here; on success the Result arrives later through the
        // notifier.
        if (startStatus == THMStatusCode.THM_OK) {
            L.debug(TAG, "Profiling started successfully");
        } else {
            L.debug(TAG, "Profiling failed to start with code of " + startStatus);
            listener.onProfileResult(new Result(false, null));
        }
    }


    /**
     * Callback that receives the profiling outcome; emitProfile bridges it into the observable.
     */
    public interface Listener {
        void onProfileResult(ProfileResponse response);
    }

    /**
     * Every invalid Result built by the failure paths carries a null session ID.
     */
    public static class Result implements ProfileResponse {
        private boolean isOk;
        private String sessionId;

        public Result(boolean isOK, @Nullable String sessionId) {
            this.isOk = isOK;
            this.sessionId = sessionId;
        }

        @Override
        public boolean isValid() {
            return isOk;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public String toString() {
            // The text includes the session ID, so logging a Result also logs the ID.
            return "Result{" +
                    "isOK=" + isOk +
                    ", sessionId=" + sessionId +
                    '}';
        }
    }
}
