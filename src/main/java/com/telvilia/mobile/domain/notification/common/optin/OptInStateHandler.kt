/*
 * Refreshes and reports the opt-in state, which is exposed as a String.
 */
package com.telvilia.mobile.domain.notification.common.optin

interface OptInStateHandler {
    fun refreshState()
    fun getOptInState(): String
}
