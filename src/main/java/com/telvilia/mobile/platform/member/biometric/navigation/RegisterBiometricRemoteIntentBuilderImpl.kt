/*
 * Holds three values describing where a biometric registration request came from and puts them on
 * the Intent that opens BiometricRegistrationActivity. Each setter stores its argument, including
 * null, and returns this builder so calls can chain. configureIntent then writes all three under
 * fixed keys.
 */
package com.telvilia.mobile.platform.member.biometric.navigation

import android.content.Intent

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationSourceCase
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerDomain
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerPageName
import com.telvilia.mobile.platform.member.biometric.presentation.view.BiometricRegistrationActivity

class RegisterBiometricRemoteIntentBuilderImpl :
    ActivityIntentBuilder<RegisterBiometricRemoteIntentBuilder>(), RegisterBiometricRemoteIntentBuilder {
    private var triggerDomain: BiometricRegistrationTriggerDomain? = null
    private var triggerPageName: BiometricRegistrationTriggerPageName? = null
    private var sourceCase: BiometricRegistrationSourceCase? = null

    /**
     * Calling a setter again replaces the earlier value; passing null clears it. The same holds
     * for triggerPageName and sourceCase.
     */
    override fun triggerDomain(triggerDomain: BiometricRegistrationTriggerDomain?): RegisterBiometricRemoteIntentBuilderImpl = apply {
        this.triggerDomain = triggerDomain
    }

    override fun triggerPageName(triggerPageName: BiometricRegistrationTriggerPageName?): RegisterBiometricRemoteIntentBuilderImpl = apply {
        this.triggerPageName = triggerPageName
    }

    override fun sourceCase(sourceCase: BiometricRegistrationSourceCase?): RegisterBiometricRemoteIntentBuilderImpl = apply {
        this.sourceCase = sourceCase
    }

    /**
     * Keys are written even when a value is null, so an unset field reaches the activity as a
     * present key holding null.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("biometricRegistrationTriggerDomain", triggerDomain)
        intent.putExtra("biometricRegistrationTriggerPageName", triggerPageName)
        intent.putExtra("biometricRegistrationSourceCase", sourceCase)
    }

    /**
     * Names the activity that the built Intent launches.
     */
    override fun getTargetClass(): Class<*> {
        return BiometricRegistrationActivity::class.java
    }
}
