/*
 * Registers the review feature's pieces in the application-wide Hilt graph. Fourteen validation
 * entries and one URL refiner are added with @IntoSet to multibound sets that other modules
 * collect, so a validator for another review API only needs one more @IntoSet method returning
 * EcommerceValidationEntry here. The same companion also supplies an interceptor built from the
 * shared validator provider, a factory for the review title bar, a region-aware price detector,
 * view holder factories, intent links, A/B test keys and five logging interactors. Methods marked
 * @Singleton yield one instance for the whole app, while the unmarked ones run again on each
 * injection.
 */
package com.telvilia.mobile.domain.review.di.module

import android.content.Context
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.common.malfunction.ValidationLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.multisourcemap.abtestmap.toKeySet
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.review.abtest.ReviewABTest
import com.telvilia.mobile.domain.review.abtest.ReviewABTestMap
import com.telvilia.mobile.domain.review.data.legacy.malfunction.AlarmHistoryListValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.BestReviewValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.CustomerFeedbackTemplateValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.ReviewContentWithAdValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.ReviewListValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.ReviewLoungeValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.ReviewValidationUrlRefiner
import com.telvilia.mobile.domain.review.data.legacy.malfunction.ReviewVideoListValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.ReviewWritableInfoValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.ReviewableProductListValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.ReviewerProfileValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.ReviewerReviewListValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.SellerReviewDetailValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.TopReviewValidationEntry
import com.telvilia.mobile.domain.review.data.legacy.malfunction.WriteTemplateBodyValidationEntry
import com.telvilia.mobile.domain.review.di.exporter.ReviewCommonViewHolderFactorySet
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewImageGalleryLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoGalleryLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoUploadLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewIntentLinkInfo
import com.telvilia.mobile.domain.review.presentation.view.widget.titlebar.WhiteGnbTitleAlarmAndReviewSettingType
import com.telvilia.mobile.domain.review.util.MultiLocalePriceInformationDetector
import com.telvilia.mobile.domain.review.util.PriceInformationDetector
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so its bindings last as long as the application and can be
 * injected anywhere in it.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class ReviewSingletonModule {

    /**
     * Every provider sits in the companion object so Dagger can call it without an instance of the
     * abstract module class.
     */
    companion object {
        @Provides
        @IntoSet
        fun provideLoungeApiValidator(): EcommerceValidationEntry = ReviewLoungeValidationEntry()

        @Provides
        @IntoSet
        fun provideSellerReviewDetailApiValidator(): EcommerceValidationEntry = SellerReviewDetailValidationEntry()

        @Provides
        @IntoSet
        fun provideReviewListApiValidator(): EcommerceValidationEntry = ReviewListValidationEntry()

        @Provides
        @IntoSet
        fun provideReviewWritableInfoApiValidator(): EcommerceValidationEntry = ReviewWritableInfoValidationEntry()

        @Provides
        @IntoSet
        fun provideReviewableProductListApiValidator(): EcommerceValidationEntry = ReviewableProductListValidationEntry()

        @Provides
        @IntoSet
        fun provideReviewerReviewListApiValidator(): EcommerceValidationEntry = ReviewerReviewListValidationEntry()

        @Provides
        @IntoSet
        fun provideReviewerProfileApiValidator(): EcommerceValidationEntry = ReviewerProfileValidationEntry()

        @Provides
        @IntoSet
        fun provideBestReviewApiValidator(): EcommerceValidationEntry = BestReviewValidationEntry()

        @Provides
        @IntoSet
        fun provideTopReviewApiValidator(): EcommerceValidationEntry = TopReviewValidationEntry()

        @Provides
        @IntoSet
        fun provideAlarmHistoryApiValidator(): EcommerceValidationEntry = AlarmHistoryListValidationEntry()

        @Provides
        @IntoSet
        fun provideVideoListApiValidator(): EcommerceValidationEntry = ReviewVideoListValidationEntry()

        @Provides
        @IntoSet
        fun provideContentWithAdApiValidator(): EcommerceValidationEntry = ReviewContentWithAdValidationEntry()

        @Provides
        @IntoSet
        fun provideCustomerFeedbackTemplateEntry(): EcommerceValidationEntry = CustomerFeedbackTemplateValidationEntry()

        @Provides
        @IntoSet
        fun provideWriteTemplateBodyEntry(): EcommerceValidationEntry = WriteTemplateBodyValidationEntry()

        /**
         * Contributes to a separate multibound Set<ValidationLogger.UrlRefiner>, kept apart from
         * the validation entries by its element type.
         */
        @Provides @IntoSet
        fun provideValidationUrlRefiner(): ValidationLogger.UrlRefiner = ReviewValidationUrlRefiner()

        /**
         * Maps every ReviewIntentLinkInfo constant to its intentLink; toSet drops repeats, so two
         * constants sharing one link give a single element. The binding's type is inferred from
         * intentLink.
         */
        @Provides
        fun provideIntentLinks() = ReviewIntentLinkInfo.values().map { it.intentLink }.toSet()

        /**
         * Not scoped, so each injection point gets its own interceptor; every one is built with
         * the literal "review" and the injected validator provider.
         */
        @Provides
        fun provideApiValidationInterceptor(apiValidatorProvider: EcommerceAbnormalApiValidatorProvider): EcommerceAbnormalApiValidationInterceptor =
            EcommerceAbnormalApiValidationInterceptor(
                "review",
                apiValidatorProvider
            )

        /**
         * One factory serves the whole app; it keeps no Context of its own and builds a new title
         * bar from whichever context is passed to each call.
         */
        @Provides
        @Singleton
        fun provideTitleBarBuilderFactory(): TitleBarBuilder.Factory {
            return TitleBarBuilder.Factory { context ->
                createTitleBar(context)
            }
        }

        /**
         * Private and unannotated, so Dagger ignores it; it only backs the factory lambda above
         * and fixes the title bar type to WhiteGnbTitleAlarmAndReviewSettingType.
         */
        private fun createTitleBar(context: Context): BaseTitleBar {
            return WhiteGnbTitleAlarmAndReviewSettingType(context)
        }

        /**
         * Reads regionBehavior at provision time; since the binding is unscoped, each injection
         * reads it again and gets a new MultiLocalePriceInformationDetector.
         */
        @Provides
        fun providePriceInformationDetector(regionBehaviorProvider: RegionBehaviorProvider): PriceInformationDetector {
            return MultiLocalePriceInformationDetector(regionBehaviorProvider.regionBehavior)
        }

        /**
         * Creates a ReviewCommonViewHolderFactorySet on every request and exposes only its
         * factories property, whose type decides the binding key.
         */
        @Provides
        fun provideViewHolderFactories() = ReviewCommonViewHolderFactorySet().factories

        /**
         * The five logging interactors from here on are each created once for the app and take
         * their ReferrerStore from the graph; the write interactor also gets a ReviewTimeProvider.
         */
        @Provides
        @Singleton
        fun provideWriteLogInteractor(
            referrerStore: ReferrerStore,
            timeProvider: ReviewTimeProvider): ReviewWriteLogInteractor {
            return ReviewWriteLogInteractor(referrerStore, timeProvider)
        }

        @Provides
        @Singleton
        fun provideImageGalleryLogInteractor(
            referrerStore: ReferrerStore): ReviewImageGalleryLogInteractor {
            return ReviewImageGalleryLogInteractor(referrerStore)
        }

        @Provides
        @Singleton
        fun provideVideoGalleryLogInteractor(
            referrerStore: ReferrerStore): ReviewVideoGalleryLogInteractor {
            return ReviewVideoGalleryLogInteractor(referrerStore)
        }

        @Provides
        @Singleton
        fun provideVideoUploadLogInteractor(
            referrerStore: ReferrerStore): ReviewVideoUploadLogInteractor {
            return ReviewVideoUploadLogInteractor(referrerStore)
        }

        @Provides
        @Singleton
        fun provideFragmentLogInteractor(
            referrerStore: ReferrerStore): ReviewFragmentLogInteractor {
            return ReviewFragmentLogInteractor(referrerStore)
        }

        // Keys of the enum-based A/B tests together with those of the A/B test map
        @Provides
        fun provideAbTestKeys() =
            ReviewABTest.Info.entries.map { it.value }.toSet() + ReviewABTestMap.entries.toKeySet()
    }
}
