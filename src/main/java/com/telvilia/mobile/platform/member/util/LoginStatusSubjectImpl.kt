/*
 * A single shared subject keeps a set of LoginStatusCallback observers and fans out login, logout,
 * withdraw and sign-up events to them. Callers add and remove observers by identity in a HashSet.
 * Each notify call walks a copy of that set.
 */
package com.telvilia.mobile.platform.member.util

import com.telvilia.mobile.platform.member.service.LoginStatusCallback

class LoginStatusSubjectImpl private constructor() : LoginStatusSubject {
    /**
     * A HashSet, so adding the same callback twice keeps one entry, and the notification order is
     * not defined.
     */
    private val observers = HashSet<LoginStatusCallback>()

    override fun addObserver(loginStatusCallback: LoginStatusCallback) {
        observers.add(loginStatusCallback)
    }

    override fun notifyLogin() {
        // Iterating a snapshot array lets a callback add or remove observers during notification
        // without disturbing this loop.
        for (observer in observers.toTypedArray()) {
            observer.onLogin()
        }
    }

    override fun notifyLogout() {
        for (observer in observers.toTypedArray()) {
            observer.onLogout()
        }
    }

    override fun notifyOnWithdraw() {
        for (observer in observers.toTypedArray()) {
            observer.onWithdraw()
        }
    }

    override fun notifySignUp(method: String) {
        for (observer in observers.toTypedArray()) {
            observer.onSignUp(method)
        }
    }

    override fun removeObserver(loginStatusCallback: LoginStatusCallback) {
        observers.remove(loginStatusCallback)
    }

    companion object {
        /**
         * Created once, on first access to instance, under synchronization.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }
        val instance: LoginStatusSubjectImpl
            get() = instanceHolder.value

        private fun createInstance(): LoginStatusSubjectImpl {
            return LoginStatusSubjectImpl()
        }
    }
}
