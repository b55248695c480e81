/*
 * Models two protocol markers as singleton classes that implement an empty interface. Each class
 * has a private constructor and one INSTANCE. Its equals treats any object of the same class as
 * equal, its hashCode returns a fixed constant so equal objects hash alike, and its toString
 * returns the class name.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Protocol {

    public static final class PUP implements Protocol {

        @NotNull
        public static final PUP INSTANCE = new PUP();

        private PUP() {
        }

        public boolean equals(@Nullable Object other) {
            return this == other || other instanceof PUP;
        }

        public int hashCode() {
            return 447561419;
        }

        @NotNull
        public String toString() {
            return "PUP";
        }
    }

    public static final class UNIFIED_PROTOCOL implements Protocol {

        @NotNull
        public static final UNIFIED_PROTOCOL INSTANCE = new UNIFIED_PROTOCOL();

        private UNIFIED_PROTOCOL() {
        }

        public boolean equals(@Nullable Object other) {
            return this == other || other instanceof UNIFIED_PROTOCOL;
        }

        public int hashCode() {
            return 1705453285;
        }

        @NotNull
        public String toString() {
            return "UNIFIED_PROTOCOL";
        }
    }
}
