/*
 * Supplies ViewModel-lifetime pieces that come in variants: a language-selection check use case
 * and a review detail data source. Each is exposed to ViewModels as a DisparityComponentProvider
 * backed by DisparityComponentProviderImpl. The companion factories build the concrete variants.
 * The two review factories read the same SavedStateHandle keys and turn them into
 * ReviewDetailDataSource.QueryParams; the ad variant keeps the product id and takes an extra API
 * validation interceptor, while the no-ad variant drops both.
 */
package com.telvilia.mobile.di

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.common.i18n.locale.SystemLanguageProvider
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.module.region.DisparityComponentProviderImpl
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider
import com.telvilia.mobile.domain.review.data.datasource.ReviewDetailDataSource
import com.telvilia.mobile.domain.review.data.datasource.ReviewDetailWithAdDataSourceImpl
import com.telvilia.mobile.domain.review.data.datasource.ReviewDetailWithNoAdDataSourceImpl
import com.telvilia.mobile.domain.review.presentation.model.IntentDetailData
import com.telvilia.mobile.domain.review.presentation.model.IntentProductReviewNotificationDetailData
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider
import com.telvilia.mobile.domain.startup.splash.mvvm.data.sharedpref.LanguageSelectionSharedPreference
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckLanguageSelectionUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckLanguageSelectionUseCaseImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.DummyCheckLanguageSelectionUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface DisparityViewModelModule {
    @Binds
    @ViewModelScoped
    fun bindCheckLanguageSelectionUseCaseProvider(impl: DisparityComponentProviderImpl<CheckLanguageSelectionUseCase>): DisparityComponentProvider<CheckLanguageSelectionUseCase>

    @Binds
    fun bindReviewDetailDataSourceDisparityComponentProvider(impl: DisparityComponentProviderImpl<ReviewDetailDataSource>): DisparityComponentProvider<ReviewDetailDataSource>

    companion object {
        // Passes its five dependencies to CheckLanguageSelectionUseCaseImpl in the same order and
        // returns a new instance on each call; none of these companion functions is annotated
        // @Provides, so they are plain factories.
        fun createCheckLanguageSelectionUseCase(
            i18nBehavior: I18nBehavior,
            systemLanguageProvider: SystemLanguageProvider,
            defaultLanguageProvider: DefaultLanguageProvider,
            appExecuteTypeProvider: AppExecuteTypeProvider,
            languageSelectionSharedPreference: LanguageSelectionSharedPreference,
        ): CheckLanguageSelectionUseCase =
            CheckLanguageSelectionUseCaseImpl(
                i18nBehavior,
                systemLanguageProvider,
                defaultLanguageProvider,
                appExecuteTypeProvider,
                languageSelectionSharedPreference,
            )


        fun createReviewDetailWithAdDataSource(
            savedStateHandle: SavedStateHandle,
            urlProvider: ReviewUrlProvider,
            network: CoupangNetwork,
            deviceUser: DeviceUser,
            apiValidator: EcommerceAbnormalApiValidationInterceptor
        ): ReviewDetailDataSource {
            // The arguments can arrive under two keys: REVIEW_DETAIL_INTENT holds an
            // IntentDetailData and intentData holds an IntentProductReviewNotificationDetailData.
            // A missing key reads as null.
            val paramsParcelable: IntentDetailData? = savedStateHandle.get("REVIEW_DETAIL_INTENT")
            val paramsSerializable: IntentProductReviewNotificationDetailData? = savedStateHandle.get("intentData")

            // The REVIEW_DETAIL_INTENT data wins when present, and the notification data is used
            // only if it is null. The notification path never carries a market, and if both keys
            // are absent the result is QueryParams with every field null.
            val params = paramsParcelable
                ?.run {
                    ReviewDetailDataSource.QueryParams(
                        productId = product,
                        // id 가 비어 있으면 sellerReviewId 를 사용
                        reviewId = id.ifEmpty { sellerReviewId },
                        market = market
                    )
                }
                ?: ReviewDetailDataSource.QueryParams(
                    productId = paramsSerializable?.product,
                    reviewId = paramsSerializable?.reviewId,
                    market = null
                )

            // Only the ad variant receives the abnormal-API validation interceptor; the no-ad
            // factory below takes no such parameter.
            return ReviewDetailWithAdDataSourceImpl(
                queryParams = params,
                reviewUrlProvider = urlProvider,
                coupangNetwork = network,
                deviceUser = deviceUser,
                ecommerceAbnormalApiValidationInterceptor = apiValidator
            )
        }


        // Mirrors the ad factory with the same key precedence, but productId is null on both
        // paths, so only reviewId and, from REVIEW_DETAIL_INTENT, market reach the data source.
        fun createReviewDetailWithNoAdDataSource(
            savedStateHandle: SavedStateHandle,
            urlProvider: ReviewUrlProvider,
            network: CoupangNetwork,
            deviceUser: DeviceUser
        ): ReviewDetailDataSource {
            val paramsParcelable: IntentDetailData? = savedStateHandle.get("REVIEW_DETAIL_INTENT")
            val paramsSerializable: IntentProductReviewNotificationDetailData? = savedStateHandle.get("intentData")

            val params = paramsParcelable
                ?.run {
                    ReviewDetailDataSource.QueryParams(
                        productId = null,
                        // id 가 비어 있으면 sellerReviewId 를 사용
                        reviewId = id.ifEmpty { sellerReviewId },
                        market = market
                    )
                }
                ?: ReviewDetailDataSource.QueryParams(
                    productId = null,
                    reviewId = paramsSerializable?.reviewId,
                    market = null
                )

            return ReviewDetailWithNoAdDataSourceImpl(
                queryParams = params,
                reviewUrlProvider = urlProvider,
                coupangNetwork = network,
                deviceUser = deviceUser
            )
        }

        // Takes no dependencies and returns a new DummyCheckLanguageSelectionUseCaseImpl on each
        // call, an alternative to the full use case built above.
        fun createDummyCheckLanguageSelectionUseCase(): CheckLanguageSelectionUseCase {
            return DummyCheckLanguageSelectionUseCaseImpl()
        }
    }

}
