/*
 * Callback that passes any ActionVO triggered from a snackbar to the cart view model's
 * handleActionOnSnackBar method.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel

class SnackBarActionHandler(private val viewModel: ICartPaginationViewModel) : Function1<ActionVO<*>, Unit> {
    override fun invoke(p1: ActionVO<*>) = viewModel.handleActionOnSnackBar(p1)
}
