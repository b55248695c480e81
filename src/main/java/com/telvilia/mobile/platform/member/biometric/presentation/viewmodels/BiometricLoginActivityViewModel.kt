package com.telvilia.mobile.platform.member.biometric.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.dto.LoginConfig

/**
 * Passes values between observers as events: a login config, a biometric account and a retry
 * request. Each stream is kept as a private MutableLiveEvent and exposed only as a LiveEvent, so
 * only this class's methods can emit. As an androidx ViewModel, it outlives configuration changes
 * of its owner.
 */
class BiometricLoginActivityViewModel: ViewModel() {
    private val loginConfigTrigger = MutableLiveEvent<LoginConfig?>()
    val loginConfigEvent: LiveEvent<LoginConfig?> = loginConfigTrigger

    private val biometricAccountTrigger = MutableLiveEvent<BiometricAccount>()
    val biometricAccountEvent: LiveEvent<BiometricAccount> = biometricAccountTrigger

    /**
     * Unit is used because a retry request carries no data; the event only signals that it
     * happened.
     */
    private val retryTrigger = MutableLiveEvent<Unit>()
    val retryEvent: LiveEvent<Unit> = retryTrigger

    fun requestRetry() {
        retryTrigger.setEvent(Unit)
    }

    /**
     * A null config is emitted unchanged, and observers must handle it.
     */
    fun postLoginConfig(loginConfig: LoginConfig?) {
        loginConfigTrigger.setEvent(loginConfig)
    }

    fun postBiometricAccount(biometricAccount: BiometricAccount) {
        biometricAccountTrigger.setEvent(biometricAccount)
    }
}
