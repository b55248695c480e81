/*
 * Builds a WidgetListViewModel and, on every create call, assembles a fresh object graph for it
 * with nothing cached between calls. The quick-add-to-cart use case comes first because both the
 * entity click handler and the view model take that same instance. Coupon download and the two
 * widget-list page use cases each get their own MlpRemoteDataSourceImpl over the same network and
 * deviceUser. The values read from intentData and the optional share manager are passed in by
 * position, so their order must match WidgetListViewModel's constructor.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.util.schedulers.AppSchedulerProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.toCommonListUseCase
import com.telvilia.mobile.domain.mlp.extension.toLegacyWidgetListUseCase
import com.telvilia.mobile.domain.mlp.extension.withCachedWidgetListFallback
import com.telvilia.mobile.domain.mlp.main.model.MlpPageFallbackWithScheme
import com.telvilia.mobile.domain.mlp.main.model.source.IntentData
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSourceImpl
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.CouponDownloadRepository
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.WidgetListPageApiRepository
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CouponDownloadUseCaseImpl
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.WidgetListPageUseCaseImpl
import com.telvilia.mobile.domain.mlp.main.presenter.WidgetListViewModel
import com.telvilia.mobile.domain.mlp.main.view.common.MlpFragmentServiceProvider
import com.telvilia.mobile.domain.mlp.main.view.handler.EntityClickHandlerImpl
import com.telvilia.mobile.domain.mlp.model.MlpShareManagerImpl
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpLogger
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider

/**
 * Holds the collaborators that create hands on unchanged; fragmentServiceProvider defaults to null
 * and is passed to the view model as is.
 */
class WidgetListViewModelFactory(
        private val intentData: IntentData,
        private val mlpLogger: MlpLogger,
        private val deviceUser: DeviceUser,
        private val network: CoupangNetwork,
        private val jsonExtractorManager: JsonExtractorManager,
        private val crashlyticsWrapper: CrashlyticsWrapper,
        private val cartModelProvider: CartModelProvider,
        private val plpModelProvider: PlpModelProvider,
        private val qATCUseCaseProvider: QATCUseCaseProvider,
        private val memberManager: MemberManager,
        private val cartService: ICartService,
        private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
        private val marketingAnalyticLogger: MarketingAnalyticLogger,
        private val getEasyLoginNudgeExposureUseCase: GetEasyLoginNudgeExposureUseCase,
        private val updateEasyLoginNudgeExposureUseCase: UpdateEasyLoginNudgeExposureUseCase,
        private val fragmentServiceProvider : MlpFragmentServiceProvider? = null
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked: the only branch that returns a value is taken when modelClass is
     * WidgetListViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom checks whether WidgetListViewModel can be assigned to modelClass,
            // so a request for ViewModel::class.java also matches, while a subclass of
            // WidgetListViewModel falls to the else branch and throws.
            modelClass.isAssignableFrom(WidgetListViewModel::class.java) -> {
                val cartDataStore = cartModelProvider.getCartDataStore()
                // This one qatcUseCase is shared by entityClickHandler and the view model, and
                // each create call gets a new AppSchedulerProvider.
                val qatcUseCase = qATCUseCaseProvider.createQATCUseCase(
                        cartDataStore,
                        plpModelProvider.newAddCartInteractor(),
                        cartModelProvider.newCartHandler(),
                        cartService,
                        AppSchedulerProvider()
                )
                // Coupon chain: the data source is wrapped by the repository, which is wrapped by
                // the use case the click handler calls.
                val couponDownloadDataSource = MlpRemoteDataSourceImpl(network, deviceUser)
                val couponDownloadRepository = CouponDownloadRepository(couponDownloadDataSource)
                val couponDownloadUseCase = CouponDownloadUseCaseImpl(couponDownloadRepository)

                val entityClickHandler = EntityClickHandlerImpl(mlpLogger, couponDownloadUseCase, qatcUseCase)

                // secondaryValue becomes the page fallback, and primaryValue is the first argument
                // to the view model.
                val pageFallbackWithScheme = MlpPageFallbackWithScheme(intentData.secondaryValue)

                // Two separate WidgetListPageUseCaseImpl chains are built here. One is adapted
                // with toLegacyWidgetListUseCase and then withCachedWidgetListFallback, and the
                // other with toCommonListUseCase.
                WidgetListViewModel(
                        intentData.primaryValue,
                        intentData.isAutoEasyLoginEnabled(),
                        intentData.getAutoEasyLoginV2Result(),
                        intentData.isAutoEasyLoginFromFailedUserEnabled(),
                        intentData.enableAutoEasyLoginFromFailedUser(),
                        WidgetListPageUseCaseImpl(
                                WidgetListPageApiRepository(
                                        MlpRemoteDataSourceImpl(network, deviceUser)
                                )
                        ).toLegacyWidgetListUseCase().withCachedWidgetListFallback(),
                        WidgetListPageUseCaseImpl(
                                WidgetListPageApiRepository(
                                        MlpRemoteDataSourceImpl(network, deviceUser)
                                )
                        ).toCommonListUseCase(),
                        mlpLogger,
                        crashlyticsWrapper,
                        jsonExtractorManager,
                        qatcUseCase,
                        entityClickHandler,
                        memberManager,
                        pageFallbackWithScheme,
                        if (MlpConfig.isShareEnabled()) {
                            // MlpConfig.isShareEnabled() is read once per create call. When it
                            // returns false, the view model gets null in place of a share manager.
                            MlpShareManagerImpl(network, deviceUser)
                        } else {
                            null
                        },
                        firebaseAnalyticsLogger,
                        marketingAnalyticLogger,
                        getEasyLoginNudgeExposureUseCase,
                        updateEasyLoginNudgeExposureUseCase,
                        fragmentServiceProvider
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")

        }
    }
}
