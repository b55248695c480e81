/*
 * Defines a chainable builder for a biometric login activity intent that adds an optional
 * LoginParam to the base intent builder. The nested Companion hands out a javax.inject Provider,
 * and each get on it creates a new BiometricLoginRemoteIntentBuilderImpl. The interface field
 * Companion points at the single Companion instance.
 */
package com.telvilia.mobile.platform.member.biometric.navigation;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BiometricLoginRemoteIntentBuilder extends ActivityIntentBuilderInterface<BiometricLoginRemoteIntentBuilder> {

    @NotNull
    BiometricLoginRemoteIntentBuilder loginParam(@Nullable LoginParam loginParam);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private static final BiometricLoginRemoteIntentBuilder createInstance() {
            return new BiometricLoginRemoteIntentBuilderImpl();
        }

        @NotNull
        public final Provider getProvider() {
            // The lambda calls createInstance on every get, so each caller receives its own
            // builder rather than one shared object.
            return () -> createInstance();
        }

        private Companion() {
        }
    }

    @NotNull
    BiometricLoginRemoteIntentBuilder.Companion Companion = BiometricLoginRemoteIntentBuilder.Companion.INSTANCE;
}
