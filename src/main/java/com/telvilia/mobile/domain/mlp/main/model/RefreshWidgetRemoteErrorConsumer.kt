/*
 * Rx error consumer for the remote widget refresh: each Throwable is logged as a
 * REFRESH_API_FAILED redirect on the current landing config, if any, and its stack trace is
 * printed.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import io.reactivex.rxjava3.functions.Consumer

private object RefreshWidgetRemoteErrorConsumer : Consumer<Throwable> {

    private fun handleError(e: Throwable) {
        MlpContext.landingConfig?.logRedirect(null, RedirectReason.REFRESH_API_FAILED)
        e.printStackTrace()
    }

    override fun accept(t: Throwable) {
        handleError(t)
    }
}
