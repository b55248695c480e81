/*
 * Forwards a nullable String to the String overload of CartPaginationFragment.showSnackBar on the
 * bound receiver.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowSnackBarTextReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showSnackBar",
    "showSnackBar(Ljava/lang/String;)V",
    0
), Function1<String?, Unit> {
    /**
     * A null text is passed on unchanged.
     */
    override fun invoke(s: String?) {
        (receiver as CartPaginationFragment).showSnackBar(s)
    }
}
