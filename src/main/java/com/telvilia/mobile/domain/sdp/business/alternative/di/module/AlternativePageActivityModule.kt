/*
 * Hilt module installed in the activity component that declares factory functions for the
 * alternative page's cart and product-list use cases. The add-to-cart function wraps the cart
 * service and string resource provider in AddToCartOnSimilarProductsUseCaseImpl. The list function
 * builds a ProductListLoadInteractor from a progress handler created for the given activity, the
 * device user and the network. It then adds the alternative page URL provider and a trampoline
 * schedulers provider.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.di.module

import android.app.Activity

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.ProductListLoadUseCase
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.common.util.schedulers.TrampolineSchedulersProvider
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.sdp.domain.AddToCartOnSimilarProductsUseCase
import com.telvilia.mobile.domain.sdp.domain.AddToCartOnSimilarProductsUseCaseImpl
import com.telvilia.mobile.domain.sdp.util.url.AlternativePageUrlProviderImpl

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Suppress("UNUSED")
@InstallIn(ActivityComponent::class)
@Module
abstract class AlternativePageActivityModule {

    /**
     * The functions sit in the companion object because the abstract module class cannot be
     * instantiated to call instance members.
     */
    companion object {
        fun provideAddToCartUseCase(cartService: ICartService, stringResourceProvider: StringResourceProvider): AddToCartOnSimilarProductsUseCase =
                AddToCartOnSimilarProductsUseCaseImpl(cartService, stringResourceProvider)

        /**
         * Every call builds a new interactor and progress handler, so nothing is shared between
         * results.
         */
        fun provideProductListLoadUseCase(activity: Activity, deviceUser: DeviceUser, network: CoupangNetwork): ProductListLoadUseCase =
                ProductListLoadUseCase(ProductListLoadInteractor(ListPageProgressHandler(activity, true), deviceUser, network),
                        urlProvider = AlternativePageUrlProviderImpl(), schedulersProvider = TrampolineSchedulersProvider())
    }
}
