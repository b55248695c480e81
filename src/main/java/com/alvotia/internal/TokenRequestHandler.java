/*
 * Delivers a request token to a callback. If TokenCache already has one, it is boxed as a
 * successful Result and posted on a new ThreadDispatcher; otherwise a RequestTokenCallback is
 * queued on the SDK worker. buildError creates a ReasonException and logs its message when
 * FeatureFlags.enabled is set.
 */
package com.alvotia.internal;

import android.util.Log;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public abstract class TokenRequestHandler {
    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    public void requestToken(Function1 callback) {
        Object object;
        try {
            Result.Companion companion = Result.Companion;
            String token = TokenCache.getCurrentToken();
            if (token == null) {
                String message = "Request Token not available.";
                // Throwing here lets the catch below turn a missing token into a Result failure.
                throw new SdkException(message);
            }
            object = token;
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            object = ResultKt.createFailure(throwable);
        }
        // Only a successful token reaches the callback directly; a failure hands the work to the
        // worker path instead.
        if (ResultBoxes.exceptionOrNull(object) == null) {
            Object object4 = object;
            new ThreadDispatcher(DefaultRetryPolicy2.INSTANCE, true)
            .post(() -> deliver(callback, object4));
        } else {
            SdkEntryPoint.INSTANCE.runOnWorker(new RequestTokenCallback((ResultForwarder) callback, this));
        }
    }

    public static final void deliver(Function1 callback, Object object) {
        // Boxes the raw token into a Result before invoking the callback.
        callback.invoke(ResultBoxes.box(object));
    }

    public static ReasonException buildError(String message) {
        if (message == null) {
            // A null message falls back to a generic text, so both the log line and the exception
            // always carry a reason.
            message = "An unexpected error occurred during the method execution.";
        }
        if (FeatureFlags.enabled.get()) {
            Log.e("SampleSdk", "Error while executing method. Reason: ".concat(message));
        }
        return new ReasonException(message);
    }
}
