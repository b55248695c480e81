/*
 * Defines the string keys "default", "swipeLeft" and "swipeRight" twice: as interface constants
 * and as static fields of a nested Companion singleton, which is also exposed as COMPANION.
 */
package com.telvilia.mobile.domain.livestream.util;

import org.jetbrains.annotations.NotNull;

public interface SwipeConstants {

    /**
     * The trailing underscore avoids the Java keyword; the value is still "default".
     */
    @NotNull
    String default_ = "default";

    @NotNull
    String swipeLeft = "swipeLeft";

    @NotNull
    String swipeRight = "swipeRight";

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        @NotNull
        public static final String default_ = "default";

        @NotNull
        public static final String swipeLeft = "swipeLeft";

        @NotNull
        public static final String swipeRight = "swipeRight";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

}
