/*
 * A zero-argument bound reference that calls showSummaryPopOutEntry on a CartPaginationFragment.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 here matches Function0 and the empty descriptor ()V.
 */
internal class ShowSummaryPopOutEntryReference(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    CartPaginationFragment::class.java,
    "showSummaryPopOutEntry",
    "showSummaryPopOutEntry()V",
    0
), Function0<Unit> {
    override fun invoke() {
        (receiver as CartPaginationFragment).showSummaryPopOutEntry()
    }
}
