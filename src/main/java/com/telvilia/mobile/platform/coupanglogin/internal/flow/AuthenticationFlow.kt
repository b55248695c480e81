/*
 * Contract for a startable, cancellable login flow that reports whether it is running.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.flow

import com.telvilia.mobile.platform.coupanglogin.CancelReason

interface AuthenticationFlow {
    fun execute()
    fun cancel(reason: CancelReason?)
    val isInProgress: Boolean
}
