/*
 * Holds error code strings behind a shared Companion instance; getBlankUi is the only accessor,
 * returning the blank_ui code, and the missing-required-component code has no getter.
 */
package com.telvilia.mobile.common.blankdetection;

import org.jetbrains.annotations.NotNull;

public interface BlankDetectionError {
    @NotNull
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final String BLANK_UI = "blank_ui";
        private static final String MISSING_REQUIRED_COMPONENT = "missing_required_component";

        private Companion() {
        }

        public final String getBlankUi() {
            return BLANK_UI;
        }
    }
}
