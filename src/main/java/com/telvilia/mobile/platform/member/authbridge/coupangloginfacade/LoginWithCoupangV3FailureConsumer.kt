/*
 * Error consumer for the V3 login flow's member-info request: it clears the facade token, logs the
 * failure under the ssov2 finish key, then forwards the error.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import io.reactivex.rxjava3.functions.Consumer

internal class LoginWithCoupangV3FailureConsumer(
    private val facade: CoupangLoginFacade,
    private val errorHandler: (Throwable) -> Unit,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        facade.clearToken()
        facade.logger.logFailure("ssov2_finish_get_member_info_exception", t)
        errorHandler(t)
    }
}
