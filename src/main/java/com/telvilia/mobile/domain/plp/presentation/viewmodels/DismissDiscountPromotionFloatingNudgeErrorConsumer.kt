/*
 * Discards any error it is given; nothing is printed, rethrown or stored.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object DismissDiscountPromotionFloatingNudgeErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) { /* no-op */ }
}
