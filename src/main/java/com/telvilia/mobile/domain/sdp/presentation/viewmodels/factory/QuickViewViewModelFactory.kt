/*
 * Builds a QuickViewViewModel for a ViewModelProvider. It combines the services injected through
 * the constructor with per-screen values that the caller assigns to the mutable properties before
 * the provider asks for the model. Those properties are read at create time and passed straight
 * into the view model's constructor, so changing them later does not affect a model that already
 * exists.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.model.QuickViewLogger
import com.telvilia.mobile.domain.sdp.presentation.view.util.QuickViewStringResourceProvider
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.QuickViewViewModel

class QuickViewViewModelFactory(
    private val logger: QuickViewLogger,
    private val stringProvider: QuickViewStringResourceProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val cartService: ICartService,
    private val directPurchaseUseCase: DirectPurchaseUseCase,
    private val getInterstitialUseCase: GetCartInterstitialUseCase,
    private val getProductDetailUseCase: GetProductDetailUseCase,
    private val linkParser: LinkParser
) : ViewModelProvider.Factory {
    /**
     * Must be assigned before create runs; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: ProductDetailSharedViewModel

    /**
     * Same rule as sharedViewModel: create fails if this was never assigned.
     */
    lateinit var pageName: String

    /**
     * Optional; when nothing was assigned, null is handed to the view model unchanged.
     */
    var productDetail: ProductDetail? = null

    /**
     * Stays false unless the caller sets it before create.
     */
    var shouldPrefetch: Boolean = false

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts QuickViewViewModel and any of its supertypes, such as ViewModel
        // itself, so a request for the base class still yields a QuickViewViewModel.
        if (modelClass.isAssignableFrom(QuickViewViewModel::class.java)) {
            // T is erased at runtime, so the cast is unchecked; it only holds because the check
            // above ensures T is a supertype of QuickViewViewModel.
            @Suppress("UNCHECKED_CAST")
            return QuickViewViewModel(
                pageName,
                productDetail,
                sharedViewModel,
                stringProvider,
                logger,
                crashlyticsWrapper,
                cartService,
                shouldPrefetch,
                directPurchaseUseCase,
                getInterstitialUseCase,
                getProductDetailUseCase,
                linkParser
            ) as T
        }
        // Any other class is rejected, including a subclass of QuickViewViewModel, since the check
        // needs the subclass to be assignable from QuickViewViewModel, which is false.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
