/*
 * Handles failures of the repeat-purchase section by running the optional fallback inside the
 * block given to FeatureControl.createFeature. Whether the fallback runs therefore depends on that
 * call.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.common.module.FeatureControl

import io.reactivex.rxjava3.functions.Consumer

internal class RequestRepeatedlyPurchaseSectionErrorConsumer(
    private val fallback: Runnable?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        FeatureControl.createFeature("ECFS-80529") {
            fallback?.run()
        }
    }
}
