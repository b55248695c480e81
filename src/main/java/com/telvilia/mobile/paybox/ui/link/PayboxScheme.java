/*
 * Groups link host names and query parameter names as string constants, in nested holders with one
 * holder per kind of destination. The outer class and every holder have a private constructor and
 * a single INSTANCE.
 */
package com.telvilia.mobile.paybox.ui.link;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class PayboxScheme {

    public static final int $stable = 0;

    @NotNull
    public static final PayboxScheme INSTANCE = new PayboxScheme();

    /**
     * Holds two separate hosts, a plain one and a popup one, so this one holder covers two
     * different link targets.
     */
    @StabilityInferred(parameters = 1)
    public static final class WebView {

        public static final int $stable = 0;

        @NotNull
        public static final String HOST = "webview";

        @NotNull
        public static final WebView INSTANCE = new WebView();

        @NotNull
        public static final String POPUP_HOST = "popupWebView";

        private WebView() {
        }
    }

    /**
     * Besides its host, it carries the two query parameter names that identify a section and a
     * template.
     */
    @StabilityInferred(parameters = 1)
    public static final class OpenTemplate {

        public static final int $stable = 0;

        @NotNull
        public static final String HOST = "openTemplate";

        @NotNull
        public static final OpenTemplate INSTANCE = new OpenTemplate();

        @NotNull
        public static final String PARAM_SECTION_ID = "sectionId";

        @NotNull
        public static final String PARAM_TEMPLATE_ID = "templateId";

        private OpenTemplate() {
        }
    }

    /**
     * Carries only a host string.
     */
    @StabilityInferred(parameters = 1)
    public static final class Carousel {

        public static final int $stable = 0;

        @NotNull
        public static final Carousel INSTANCE = new Carousel();

        @NotNull
        public static final String HOST = "carouselMoreBottomSheet";

        private Carousel() {
        }
    }

    private PayboxScheme() {
    }
}
