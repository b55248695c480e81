/*
 * Error consumer for the redirect flow's member-info request: it logs an event naming the flow,
 * clears the facade token, logs the failure under "user_info", then forwards the error.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import io.reactivex.rxjava3.functions.Consumer

internal class HandleRedirectFailureConsumer(
    private val facade: CoupangLoginFacade,
    private val flowName: String,
    private val errorHandler: (Throwable) -> Unit,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        facade.logger.logEvent(
            "unified_sign_in_sign_up_flow_successed",
            "$flowName get member info failed"
        )
        facade.clearToken()
        facade.logger.logFailure("user_info",
            t)
        errorHandler(t)
    }
}
