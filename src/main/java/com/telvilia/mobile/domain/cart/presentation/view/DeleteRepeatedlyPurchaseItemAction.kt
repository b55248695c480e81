/*
 * Wraps the view model's deleteRepeatedlyPurchaseItem as a one-argument function, so it can be
 * handed to code that expects an ActionVO callback.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel

class DeleteRepeatedlyPurchaseItemAction(private val viewModel: ICartPaginationViewModel) : Function1<ActionVO<*>, Unit> {
    override fun invoke(p1: ActionVO<*>) = viewModel.deleteRepeatedlyPurchaseItem(p1)
}
