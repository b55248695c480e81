/*
 * Sends app activation and event logs to the Facebook SDK from a background thread. Each public
 * entry point queues a task on the shared single-thread executor. Each task first checks
 * shouldSkipLogging and returns without logging when it is true. Logger builds a string-only
 * Bundle and sends it through logEvent.
 */
package com.telvilia.mobile.common.logger.requester;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.telvilia.mobile.common.files.AdvertisingSharedPref;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdWrapper;
import com.telvilia.mobile.foundation.util.L;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * facebook로 로그를 보내는 클래스
 */
public class FacebookLogRequester {

    /**
     * A single worker thread, so queued logging tasks run one at a time in the order they were
     * submitted, off the caller's thread.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final String tag = FacebookLogRequester.class.getSimpleName();

    private FacebookLogRequester() {
    }

    public static void activateApp(final Application application) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The skip check runs inside the task because the ad-tracking lookup it calls is
                // marked @WorkerThread.
                if (shouldSkipLogging()) {
                    return;
                }

                AppEventsLogger.a(application);
            }
        });
    }

    @WorkerThread
    private static boolean isAdTrackingLimited() {
        GoogleAdvertisingIdWrapper.AdInfo adInfo = GoogleAdvertisingIdWrapper.getAdInfo(LAZY_APPLICATION_CONTEXT.get(), null);

        // The live advertising info takes precedence; the flag saved in AdvertisingSharedPref is
        // read only when the wrapper returns null.
        if (adInfo != null) {
            return adInfo.limitAdTrackingEnabled;
        }

        return AdvertisingSharedPref.isLimitAdTrackingEnabled();
    }

    public static void logEvent(final String eventName, final Double valueToSum, final Bundle parameters) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (shouldSkipLogging()) {
                    return;
                }

                L.log(tag, "loggingEvent()", eventName, valueToSum, parameters);
                AppEventsLogger.j(LAZY_APPLICATION_CONTEXT.get())
                        .h(eventName, valueToSum, parameters);
            }
        });
    }

    public static void logView(final Bundle parameters) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (shouldSkipLogging()) {
                    return;
                }

                L.log(tag, "loggingView()", parameters);
                // Uses the fixed fb_mobile_content_view name with a zero sum, the same event name
                // that Logger.logContentView sends.
                AppEventsLogger.j(LAZY_APPLICATION_CONTEXT.get())
                        .h("fb_mobile_content_view", 0d, parameters);
            }
        });
    }

    /**
     * Returns a fresh Logger on each call, because a Logger keeps its event name and parameters
     * between log calls.
     */
    public static Logger newLogger() {
        return new Logger();
    }

    @WorkerThread
    private static boolean shouldSkipLogging() {
        // Short-circuits: the ad-tracking lookup runs only when FacebookSdk.y() returns true.
        return !FacebookSdk.y()
                || isAdTrackingLimited();
    }

    /**
     * Mutable builder. putParam and setValueToSum fill its fields, and log copies the parameters
     * into a Bundle and forwards it to logEvent. Fields are never reset, so reusing one Logger
     * carries earlier parameters into the next event.
     */
    public static class Logger {
        private Logger() {
            // no-op
        }

        /**
         * Stays null until logSearch or logContentView sets it, so calling log() directly on a
         * fresh Logger passes a null event name.
         */
        private String eventName;
        /**
         * Stays 0 unless setValueToSum is called, and is boxed to Double when passed to logEvent.
         */
        private double valueToSum;
        private Map<String, String> parameters = new HashMap<>();

        /**
         * A duplicate key replaces the earlier value.
         */
        public Logger putParam(final String key, final String value) {
            parameters.put(key, value);
            return this;
        }

        /**
         * The Bundle is built on the caller's thread, while the send itself runs later on the
         * executor.
         */
        public void log() {
            Bundle bundle = new Bundle();
            for (String key : parameters.keySet()) {
                bundle.putString(key, parameters.get(key));
            }

            logEvent(eventName, valueToSum, bundle);
        }

        public void logSearch(@NonNull final String keyword, @NonNull final String productId) {
            eventName = "fb_mobile_search";

            // Example: logSearch("shoes", "123") sends fb_mobile_search with
            // fb_search_string=shoes, fb_content_type=product and fb_content_id=123. valueToSum
            // keeps its current value, which is 0 on a fresh Logger.
            putParam("fb_search_string", keyword)
                    .putParam("fb_content_type", "product")
                    .putParam("fb_content_id", productId)
                    .log();
        }

        public void logContentView(@NonNull final String productId) {
            eventName = "fb_mobile_content_view";

            // Sets the sum to 0.0 explicitly, overwriting any value left on this Logger by an
            // earlier call.
            putParam("fb_content_type", "product")
                    .putParam("fb_content_id", productId)
                    .setValueToSum(0.0)
                    .log();
        }

        public Logger setValueToSum(double valueToSum) {
            this.valueToSum = valueToSum;
            return this;
        }

    }

    /**
     * Source of the application context, read with get() inside each worker task.
     */
    @VisibleForTesting
    public static final ModuleLazy<Context> LAZY_APPLICATION_CONTEXT = new ModuleLazy<>(CommonModule.APPLICATION_CONTEXT);
}
