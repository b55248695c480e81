/*
 * A bound reference that hands an IntendedToBuySnackBarVO to
 * CartPaginationFragment.showIntendedToBuySnackBar.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.dto.IntendedToBuySnackBarVO
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The first constructor argument, 1, is the arity and matches Function1, while the last argument,
 * 0, is the flags value.
 */
internal class ShowIntendedToBuySnackBarReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showIntendedToBuySnackBar",
    "showIntendedToBuySnackBar(Lcom/telvilia/mobile/domain/cart/dto/IntendedToBuySnackBarVO;)V",
    0
), Function1<IntendedToBuySnackBarVO, Unit> {
    override fun invoke(vo: IntendedToBuySnackBarVO) {
        (receiver as CartPaginationFragment).showIntendedToBuySnackBar(vo)
    }
}
