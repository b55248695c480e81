/*
 * Names the page codes used to tag blank detection as short lowercase strings. Each code is
 * declared twice, on the interface and again on Companion, with the same values, so adding or
 * changing a page means editing both places to keep them matching.
 */
package com.telvilia.mobile.common.blankdetection;

import org.jetbrains.annotations.NotNull;

public interface BlankDetectionPage {
    /**
     * The constant name and its value differ here: SEARCH holds srp, not search.
     */
    @NotNull
    public static final String SEARCH = "srp";
    @NotNull
    public static final String MLP = "mlp";
    @NotNull
    public static final String PLP = "plp";
    @NotNull
    public static final String SDP = "sdp";
    @NotNull
    public static final String CART = "cart";
    @NotNull
    public static final String CHECKOUT = "checkout";
    @NotNull
    public static final String HOME = "home";
    @NotNull
    public static final Companion COMPANION = Companion.INSTANCE;

    /**
     * Mirrors the interface constants so they can also be read through the Companion instance.
     */
    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        @NotNull
        public static final String SEARCH = "srp";
        @NotNull
        public static final String MLP = "mlp";
        @NotNull
        public static final String PLP = "plp";
        @NotNull
        public static final String SDP = "sdp";
        @NotNull
        public static final String CART = "cart";
        @NotNull
        public static final String CHECKOUT = "checkout";
        @NotNull
        public static final String HOME = "home";

        private Companion() {
        }
    }
}
