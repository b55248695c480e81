/*
 * Zero-argument function that tells the cart view model to show its wow preview bottom sheet.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel

class ShowWowPreviewAction(private val viewModel: ICartPaginationViewModel) : Function0<Unit> {
    override fun invoke() = viewModel.showWowPreviewBottomSheet()
}
