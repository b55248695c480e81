/*
 * Builds the activity intent builder for the payment WebView screen from a URL and a set of flags.
 * A second entry point fills in defaults for the arguments whose bits are set in a mask, then
 * delegates to the first.
 */
package com.telvilia.mobile.payment.intent;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.payment.internal.webview.view.WebViewIntentBuilder;

import org.jetbrains.annotations.NotNull;

public final class PaymentWebViewIntentBuilderUtil {

    @NotNull
    public static final PaymentWebViewIntentBuilderUtil INSTANCE = new PaymentWebViewIntentBuilderUtil();

    private PaymentWebViewIntentBuilderUtil() {
    }

    /**
     * Copies each argument onto a new WebViewIntentBuilder and returns it without building an
     * intent, so callers can still change it.
     */
    public static final ActivityIntentBuilder createIntentBuilder(String webUrl, String title, boolean clearWebViewCache, boolean keepCookies, boolean enableFingerprint, boolean disableErrorMessageDialog, boolean useNewInstance) {
        return new WebViewIntentBuilder()
                .setWebUrl(webUrl)
                .setUseNewInstance(useNewInstance)
                .setEnableFingerprint(enableFingerprint)
                .setTitle(title)
                .setDisableErrorMessageDialog(disableErrorMessageDialog)
                .setKeepCookies(keepCookies)
                .setClearWebViewCache(clearWebViewCache);
    }

    /**
     * Each mask bit replaces one argument with its default before the call is forwarded. Bit 1
     * would stand for webUrl, which has no default. Example: mask 6 (2|4) makes title null and
     * clearWebViewCache true, and every other argument is used as passed.
     */
    public static ActivityIntentBuilder createIntentBuilder$default(
            String webUrl,
            String title,
            boolean clearWebViewCache,
            boolean keepCookies,
            boolean enableFingerprint,
            boolean disableErrorMessageDialog,
            boolean useNewInstance,
            int defaultMask,
            Object marker
    ) {
        if ((defaultMask & 2) != 0) {
            title = null;
        }
        if ((defaultMask & 4) != 0) {
            clearWebViewCache = true;
        }
        if ((defaultMask & 8) != 0) {
            keepCookies = true;
        }
        if ((defaultMask & 16) != 0) {
            enableFingerprint = true;
        }
        if ((defaultMask & 32) != 0) {
            disableErrorMessageDialog = true;
        }
        if ((defaultMask & 64) != 0) {
            useNewInstance = false;
        }
        return createIntentBuilder(webUrl, title, clearWebViewCache, keepCookies, enableFingerprint, disableErrorMessageDialog, useNewInstance);
    }
}
