/*
 * Three scroll-direction values, each a final class with a private constructor and one INSTANCE
 * built in a static initializer. Callers can therefore compare directions by reference or with
 * instanceof.
 */
package com.telvilia.mobile.domain.plp.presentation.view.util;

import org.jetbrains.annotations.NotNull;

public interface ScrollDirection {

    final class UP implements ScrollDirection {
        @NotNull
        public static final com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirection.UP INSTANCE;

        /**
         * The private constructor keeps other code from creating a second UP, so INSTANCE stays
         * the only one.
         */
        private UP() {
        }

        static {
            com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirection.UP instance = new com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirection.UP();
            INSTANCE = instance;
        }
    }

    /**
     * Same single-instance pattern as UP.
     */
    final class DOWN implements ScrollDirection {
        @NotNull
        public static final com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirection.DOWN INSTANCE;

        private DOWN() {
        }

        static {
            com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirection.DOWN instance = new com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirection.DOWN();
            INSTANCE = instance;
        }
    }

    final class NONE implements ScrollDirection {
        @NotNull
        public static final com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirection.NONE INSTANCE;

        private NONE() {
        }

        static {
            com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirection.NONE instance = new com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirection.NONE();
            INSTANCE = instance;
        }
    }
}
