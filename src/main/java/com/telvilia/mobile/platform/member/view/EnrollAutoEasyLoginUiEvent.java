/*
 * Defines a UI event type whose only variant here, Dismiss, is a stateless singleton.
 */
package com.telvilia.mobile.platform.member.view;

import org.jetbrains.annotations.NotNull;

public interface EnrollAutoEasyLoginUiEvent {

    public static final class Dismiss implements EnrollAutoEasyLoginUiEvent {

        @NotNull
        public static final Dismiss INSTANCE = new Dismiss();

        /**
         * Outside code can reach Dismiss only through INSTANCE.
         */
        private Dismiss() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Dismiss;
        }

        /**
         * Every Dismiss equals every other Dismiss, so one fixed hash code keeps hashCode
         * consistent with equals.
         */
        @Override
        public int hashCode() {
            return -472548836;
        }

        @Override
        public String toString() {
            return "Dismiss";
        }
    }
}
