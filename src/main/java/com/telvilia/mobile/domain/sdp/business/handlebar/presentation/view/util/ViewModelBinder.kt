/*
 * Contract through which a HandleBarViewModel reaches its host: unbind and an optional no-op bind
 * hook, plus the possibly null shared product detail model.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewmodels.HandleBarViewModel
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

interface ViewModelBinder {
    fun onUnbind(viewModel: HandleBarViewModel)
    fun onBindViewModel(viewModel: HandleBarViewModel) {}
    fun sharedModel(): ProductDetailSharedViewModel?
}
