/*
 * Bridges the login SDK's logout callback to an RxJava Completable emitter. A success completes
 * the emitter, while errors and cancels both signal an error.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback

import io.reactivex.rxjava3.core.CompletableEmitter

class LogoutRequestCallback(
    private val emitter: CompletableEmitter,
) : CoupangLoginCallback<Unit, Exception> {
    override fun onCancel(reason: CancelReason?) {
        // Turning the cancel into an IllegalStateException means the Completable still terminates
        // instead of hanging.
        onError(IllegalStateException("Logout request cancelled."))
    }

    override fun onError(exception: Exception) {
        // Nothing is emitted once the downstream has disposed.
        if (!emitter.isDisposed) {
            emitter.onError(exception)
        }
    }

    override fun onSuccess(result: Unit) {
        emitter.onComplete()
    }
}
