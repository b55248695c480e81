/*
 * Builds the cart reminder view model and its dependencies: a list model is created and handed to
 * CartInterstitialDisplayItem.initialize, then paired with a remote data source in a repository.
 * That one repository goes to both the view model and the interstitial use case provider. The
 * logging interactor is mutable state read when create runs, so setLoggingInteractor must come
 * first for the interactor to be used.
 */
package com.telvilia.mobile.domain.cart.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.cart.business.interstitial.data.datasource.CartReminderRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepositoryImpl
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderListModel
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger.CartReminderLoggingInteractor
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel
import com.telvilia.mobile.domain.cart.business.interstitial.util.CartReminderRequestController
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.di.provider.InterstitialUseCaseProviderImpl

class CartReminderViewModelFactory(
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val interstitialLandingHelper: InterstitialLandingHelper,
    private val network: CoupangNetwork,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val cartSharedPrefInterface: CartSharedPrefInterface,
    private val commonGsonProvider: CommonGsonProvider,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase
) : ViewModelProvider.Factory {

    /**
     * Starts null and may stay null; the use case provider and the view model both receive the
     * value held when create runs, and a later set does not reach instances already built.
     */
    private var loggingInteractor: CartReminderLoggingInteractor? = null

    fun setLoggingInteractor(interactor: CartReminderLoggingInteractor?) {
        loggingInteractor = interactor
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CartReminderViewModel::class.java)) {
            val cartReminderListModel = CartReminderListModel(cartUrlMigrateUtil)
            // Called on every create with the new list model, before the repository is assembled;
            // each further create calls it again with another list model.
            CartInterstitialDisplayItem.initialize(cartReminderListModel, commonGsonProvider)

            val cartRecommendRequestController = CartReminderRequestController()
            // A new request controller and data source are built per create, and the repository
            // pairs them with this call's list model.
            val repository = CartReminderRepositoryImpl(
                cartReminderListModel,
                CartReminderRemoteDataSourceImpl(network, cartRecommendRequestController)
            )

            // Passing the same repository to the view model and the provider lets both work on one
            // list model and data source.
            return CartReminderViewModel(
                repository,
                InterstitialUseCaseProviderImpl(
                    repository,
                    crashlyticsWrapper,
                    cartUrlMigrateUtil,
                    loggingInteractor,
                    cartSharedPrefInterface,
                    network,
                    novaUpdateLayoutMapConfigurationStoreUseCase
                ),
                interstitialLandingHelper,
                loggingInteractor
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
