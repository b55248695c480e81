/*
 * Exposes the fragment's no-argument openMobileBrowser as a Function0 value.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.openMobileBrowser. */
internal class `CartPaginationFragment$prepareObserving$70`(receiver: Any?) : FunctionReferenceImpl(0, receiver, CartPaginationFragment::class.java, "openMobileBrowser", "openMobileBrowser()V", 0), Function0<Unit> {

    /**
     * Arity 0 and the "()V" descriptor match this parameterless invoke, which returns Unit.
     */
    override fun invoke() {
        (this.receiver as CartPaginationFragment).openMobileBrowser()
    }
}
