/*
 * Binds showBottomSnackBar of the given fragment as a one-argument function. Invoke forwards the
 * SnackbarVO, which may be null, straight to it.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving111(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "showBottomSnackBar", "showBottomSnackBar(Lcom/telvilia/front/datamodel/common/definition/rds/units/SnackbarVO;)V", 0),
    Function1<SnackbarVO?, Unit> {

    /**
     * Throws if the bound receiver is null or not a CartPaginationFragment.
     */
    override fun invoke(p1: SnackbarVO?) {
        (receiver as CartPaginationFragment).showBottomSnackBar(p1)
    }
}
