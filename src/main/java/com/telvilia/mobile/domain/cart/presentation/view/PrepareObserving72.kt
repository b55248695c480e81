/*
 * Turns the fragment's showAddingToChartAlarm into a parameterless function value that can be
 * stored and called later.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.showAddingToChartAlarm. */
internal class `CartPaginationFragment$prepareObserving$72`(receiver: Any?) : FunctionReferenceImpl(0, receiver, CartPaginationFragment::class.java, "showAddingToChartAlarm", "showAddingToChartAlarm()V", 0), Function0<Unit> {

    /**
     * Each call forwards straight to the fragment held as receiver.
     */
    override fun invoke() {
        (this.receiver as CartPaginationFragment).showAddingToChartAlarm()
    }
}
