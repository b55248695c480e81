/*
 * Defines a chainable builder for a biometric registration activity intent. It adds three optional
 * settings to the base intent builder: the registration source case, the trigger domain and the
 * trigger page name. Each setting is typed by its monitoring enum, so only the listed constants or
 * null can be passed. Every setter returns the builder, so calls can be chained.
 */
package com.telvilia.mobile.platform.member.biometric.navigation;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationSourceCase;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerDomain;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerPageName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RegisterBiometricRemoteIntentBuilder extends ActivityIntentBuilderInterface<RegisterBiometricRemoteIntentBuilder> {

    @NotNull
    RegisterBiometricRemoteIntentBuilder sourceCase(@Nullable BiometricRegistrationSourceCase sourceCase);

    @NotNull
    RegisterBiometricRemoteIntentBuilder triggerDomain(@Nullable BiometricRegistrationTriggerDomain triggerDomain);

    @NotNull
    RegisterBiometricRemoteIntentBuilder triggerPageName(@Nullable BiometricRegistrationTriggerPageName triggerPageName);
}
