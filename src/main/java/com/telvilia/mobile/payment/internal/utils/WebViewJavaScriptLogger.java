/*
 * Reports method names taken from the call stack to the web log interactor, at most once per name
 * while the class is loaded. logJavascriptCall runs only when the webview config provider enables
 * it. It reads a name from the current thread's stack trace and hands it to recordMethod, which
 * dedupes through a shared static set.
 */
package com.telvilia.mobile.payment.internal.utils;

import com.telvilia.mobile.payment.CoupangPayment;
import com.telvilia.mobile.payment.configuration.IWebLogInteractor;
import com.telvilia.mobile.payment.configuration.IWebviewConfigProvider;
import com.telvilia.mobile.payment.internal.util.L;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public final class WebViewJavaScriptLogger {

    /**
     * Holds the names already seen. Entries are never removed, so the set grows by one per
     * distinct name.
     */
    private static final HashSet<String> loggedMethods;

    @NotNull
    public static final WebViewJavaScriptLogger INSTANCE;

    public static final void logJavascriptCall() {
        IWebviewConfigProvider provider = CoupangPayment.Companion.getInstance().getWebviewConfigProvider();
        if (provider != null && provider.isEnableLogJavascriptCall()) {
            try {
                // index 3 is the method that called this one
                String parentMethodName = Thread.currentThread().getStackTrace()[3].getMethodName();
                INSTANCE.recordMethod(parentMethodName);
            } catch (Exception e) {
                // Failures, such as a stack shorter than four frames, go to L.error and to the SDK
                // log interactor instead of being thrown.
                L.error("WebViewJavaScriptLogger", "logJavascriptCall : " + e);
                CoupangPayment.Companion.getInstance().getLogInteractor().logException(e);
            }
        }
    }

    private final void recordMethod(String methodName) {
        if (methodName != null && methodName.length() != 0) {
            if (!loggedMethods.contains(methodName)) {
                // The name is marked before the interactor lookup, so if the interactor is null,
                // that name is never reported later.
                loggedMethods.add(methodName);
                IWebLogInteractor interactor = CoupangPayment.Companion.getInstance().getWebLogInteractor();
                if (interactor != null) {
                    interactor.logJavascriptCall(methodName);
                }
            }
        }
    }

    private WebViewJavaScriptLogger() {
    }

    static {
        INSTANCE = new WebViewJavaScriptLogger();
        loggedMethods = new HashSet();

    }
}
