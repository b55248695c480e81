package com.telvilia.mobile.business.ecommerce.initializer

import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import com.alvotia.Alvotia

/**
 * Keeps the Alvotia account id in step with login state: set on login and sign-up, cleared on
 * logout and withdrawal.
 */
abstract class LoginStatusCallbackForAlvotia : LoginStatusCallback {
    protected abstract fun getAccountId(): String?

    override fun onLogin() {
        Alvotia.setAccountId(getAccountId())
        // getAccountId() is called again here, so the event carries whatever it returns at this
        // second call.
        Alvotia.sendLoginEvent(getAccountId(), null, null, "AUTHORIZED")
    }

    override fun onLogout() {
        Alvotia.clearAccountId()
    }

    override fun onSignUp(method: String) {
        Alvotia.setAccountId(getAccountId())
    }

    override fun onWithdraw() {
        Alvotia.clearAccountId()
    }
}
