/*
 * Wraps setToolTipTextAbovePurchaseBtn as a Function1 that takes a nullable list of text
 * attributes for the tooltip.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.setToolTipTextAbovePurchaseBtn. */
internal class `CartPaginationFragment$prepareObserving$77`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "setToolTipTextAbovePurchaseBtn", "setToolTipTextAbovePurchaseBtn(Ljava/util/List;)V", 0), Function1<List<TextAttributeVO>?, Unit> {

    /**
     * A null or empty list is forwarded unchanged; the descriptor names only java/util/List
     * because element types are erased at runtime.
     */
    override fun invoke(list: List<TextAttributeVO>?) {
        (this.receiver as CartPaginationFragment).setToolTipTextAbovePurchaseBtn(list)
    }
}
