/*
 * Defines two methods that page script can call to report entering and leaving a section, each
 * identified by a string id. It also holds the constant name under which the bridge object is
 * exposed.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface SdpInteractionLoggingJsInterface {
    @JavascriptInterface
    void onSectionIn(@NotNull String sectionId);

    @JavascriptInterface
    void onSectionOut(@NotNull String sectionId);

    /**
     * Interface-level copy of the companion constant, so callers can read it without going through
     * the companion.
     */
    @NotNull String JAVASCRIPT_NAME = Companion.JAVASCRIPT_NAME;

    @NotNull Companion COMPANION = Companion.instance;

    final class Companion {
        @NotNull
        public static final String JAVASCRIPT_NAME = "CoupangSdpInteractionLogger";

        /**
         * The private constructor makes instance the only Companion object.
         */
        private Companion() { }

        static final Companion instance = new Companion();
    }
}
