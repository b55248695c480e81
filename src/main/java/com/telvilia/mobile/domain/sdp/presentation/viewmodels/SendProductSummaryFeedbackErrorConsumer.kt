/*
 * Reports each non-null Throwable to the crash wrapper through logException and ignores a null
 * argument.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper

import io.reactivex.rxjava3.functions.Consumer

class SendProductSummaryFeedbackErrorConsumer(
    private val crashlyticsWrapper: CrashlyticsWrapper
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        throwable?.let { crashlyticsWrapper.logException(it) }
    }
}
