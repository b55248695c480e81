/*
 * Turns each sync request into a login notification on the shared login status subject.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.util.LoginStatusSubject

class LoginStatusSynchronizerImpl(
    private val loginStatusSubject: LoginStatusSubject
) : LoginStatusSynchronizer {

    override fun sync() {
        loginStatusSubject.notifyLogin()
    }
}
