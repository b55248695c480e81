/*
 * Contract that returns the validator for a domain, or null. Its Companion keeps a single
 * process-wide validator in a static field.
 */
package com.telvilia.mobile.common.malfunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EcommerceAbnormalApiValidatorProvider {
    @NotNull
    Companion companion = Companion.instance;

    @Nullable
    EcommerceAbnormalApiValidator getOptional(@NotNull String domain);

    final class Companion {
        static final Companion instance = new Companion();

        /**
         * Starts as null and stays null until setValidator runs; getValidator returns whatever was
         * last set, including null.
         */
        private static EcommerceAbnormalApiValidator validator;

        private Companion() {
        }

        public final EcommerceAbnormalApiValidator getValidator() {
            return validator;
        }

        public final void setValidator(EcommerceAbnormalApiValidator ecommerceAbnormalApiValidator) {
            validator = ecommerceAbnormalApiValidator;
        }
    }
}
