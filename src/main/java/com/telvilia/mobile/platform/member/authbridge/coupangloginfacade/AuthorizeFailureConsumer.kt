/*
 * Error consumer for the authorize flow's member-info request: it clears the facade token, logs
 * the failure under "user_info", then forwards the error.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import io.reactivex.rxjava3.functions.Consumer

internal class AuthorizeFailureConsumer(
    private val facade: CoupangLoginFacade,
    private val errorHandler: (Throwable) -> Unit,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        facade.clearToken()
        facade.logger.logFailure("user_info", t)
        errorHandler(t)
    }
}
