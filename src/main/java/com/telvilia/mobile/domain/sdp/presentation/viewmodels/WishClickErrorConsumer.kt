/*
 * Sends each error to the crash collector as a new Exception with a prefixed message, giving
 * "HandleWishClickUseCase error: null" when the message is null.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject

import io.reactivex.rxjava3.functions.Consumer

object WishClickErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
            Exception("HandleWishClickUseCase error: ".plus(throwable.message))
        )
    }
}
