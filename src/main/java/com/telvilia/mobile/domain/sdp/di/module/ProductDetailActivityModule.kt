/*
 * Hilt module installed in the activity component for product detail screens. The @Binds methods
 * map implementations to their interfaces, and @ActivityScoped makes each bound interface resolve
 * to one instance per activity. The companion's @Provides methods build objects directly and are
 * unscoped, so every injection point gets a fresh instance. The companion's other functions carry
 * no @Provides and are called directly by code that needs them.
 */
package com.telvilia.mobile.domain.sdp.di.module

import android.app.Activity
import android.content.Context
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.logger.LLMReviewFeedBackLogger
import com.telvilia.mobile.commonui.logger.LLMReviewFeedBackLoggerImp
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.sdp.domain.AddCartUseCase
import com.telvilia.mobile.domain.sdp.domain.AddCartUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.ChangeOptionInCartUseCase
import com.telvilia.mobile.domain.sdp.domain.ChangeOptionInCartUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCase
import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.GetCartInterstitialUseCaseImpl
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractorImpl
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpLogWrapper
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.OpenQuickViewUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.OpenQuickViewUseCaseImpl
import com.telvilia.mobile.domain.sdp.interfaces.usecase.QuickViewFastClick
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductCarouselTrackingLogger
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductDetailSummaryLogger
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductDetailSummaryLoggerImpl
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpAsyncApiCallLogger
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpAsyncApiCallLoggerImpl
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailInteractor
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailInteractorImpl
import com.telvilia.mobile.domain.sdp.presentation.view.util.QuickViewStringProviderImpl
import com.telvilia.mobile.domain.sdp.presentation.view.util.QuickViewStringResourceProvider
import com.telvilia.mobile.domain.sdp.presentation.view.util.RestockResultUiHandler
import com.telvilia.mobile.domain.sdp.presentation.view.util.RestockResultUiHandlerImpl
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpDialogHelper
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartAnimation
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartAnimationHelper
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.network.core.callback.Interceptor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
interface ProductDetailActivityModule {

    @Binds
    @ActivityScoped
    fun bindAddCartAnimation(component: AddCartAnimationHelper): AddCartAnimation

    @Binds
    @ActivityScoped
    fun bindAddCartUseCase(component: AddCartUseCaseImpl): AddCartUseCase

    @Binds
    @ActivityScoped
    fun bindChangeOptionInCartUseCase(component: ChangeOptionInCartUseCaseImpl): ChangeOptionInCartUseCase

    @Binds
    @ActivityScoped
    fun bindConfirmRestockUseCase(component: ConfirmRestockUseCaseImpl): ConfirmRestockUseCase

    @Binds
    @ActivityScoped
    fun bindGetCartInterstitialUseCase(useCase: GetCartInterstitialUseCaseImpl): GetCartInterstitialUseCase

    companion object {
        /**
         * The tag is wrapped in lazy, so the page view id is looked up only when the logger first
         * reads it, not when the logger is created.
         */
        fun createAsyncApiCallLogger(context: Context): SdpAsyncApiCallLogger = SdpAsyncApiCallLoggerImpl(
            loggingTag = lazy { createLoggingTag(context) }
        )

        /**
         * Each call builds a new use case with its own fast-click guard and interactor, so the
         * guard is not shared between callers.
         */
        fun createOpenQuickViewUseCase(network: CoupangNetwork): OpenQuickViewUseCase = OpenQuickViewUseCaseImpl(
                QuickViewFastClick(1000L),
                QuickViewInteractorImpl(network)
        )

        @Provides
        fun createProductDetailInteractor(activity: Activity, network: CoupangNetwork, sdpLogWrapper: SdpLogWrapper): ProductDetailInteractor {
            return ProductDetailInteractorImpl(
                    SdpDialogHelper(activity),
                    NetworkProgressHandler(activity, null, true, true),
                    NetworkProgressHandler(activity, R.string.str_loading, false),
                    CommonActionHandler(activity),
                    SdpNetworkHelper(network, sdpLogWrapper),
                    network
            )
        }

        fun createQuickViewStringResourceProvider(activity: Activity) : QuickViewStringResourceProvider = QuickViewStringProviderImpl(activity)

        /**
         * Takes the same constructor arguments as the first progress handler given to the
         * interactor above, but yields a separate instance for each injection.
         */
        @Provides
        fun createProgressInterceptor(activity: Activity): Interceptor = NetworkProgressHandler(activity, null, true, true)

        @Provides
        fun lazyCarouselTrackingLogger(
                referrerStore: ReferrerStore,
                impressionHandler: HorizontalWidgetImpressionHandler
        ): Lazy<ProductCarouselTrackingLogger> =
                lazy { createCarouselTrackingLogger(referrerStore, impressionHandler) }

        private fun createCarouselTrackingLogger(referrerStore: ReferrerStore, impressionHandler: HorizontalWidgetImpressionHandler): ProductCarouselTrackingLogger {
            return ProductCarouselTrackingLogger(referrerStore, impressionHandler)
        }

        /**
         * ActivityUtil.findActivity resolves the activity behind the given context before the page
         * view id is read from it.
         */
        private fun createLoggingTag(context: Context): String {
            val loggingTag = ImplicitLoggingUtil.getPageViewId(ActivityUtil.findActivity(context))
            return loggingTag
        }
    }

    @Binds
    @ActivityScoped
    fun bindLLMReviewFeedBackLogger(impl: LLMReviewFeedBackLoggerImp) : LLMReviewFeedBackLogger

    @Binds
    @ActivityScoped
    fun bindProductDetailSummaryLogger(impl: ProductDetailSummaryLoggerImpl) : ProductDetailSummaryLogger

    @Binds
    @ActivityScoped
    fun bindRestockResultUiHandler(impl: RestockResultUiHandlerImpl) : RestockResultUiHandler

}
