/*
 * Hilt module installed in the activity component that maps advertising interfaces to their
 * implementation classes. Injecting one of the interfaces inside an activity hands over the bound
 * implementation. The companion adds a plain factory for UEDuplicate.
 */
package com.telvilia.mobile.domain.advertising

import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.dco.RatingStarViewProvider
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.logger.AdUELoggerImpl
import com.telvilia.mobile.domain.advertising.logger.UEDuplicate
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManagerImpl
import com.telvilia.mobile.domain.advertising.view.viewholder.DynamicTemplateVHFactory
import com.telvilia.mobile.domain.advertising.view.viewholder.DynamicTemplateVHFactoryImpl
import com.telvilia.mobile.domain.advertising.view.widget.DcoViewManager
import com.telvilia.mobile.domain.advertising.view.widget.DcoViewManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
interface AdvertisingActivityModule {

    @ActivityScoped
    @Binds
    fun bindAdUELogger(impl: AdUELoggerImpl): AdUELogger

    @Binds
    fun bindDcoViewManager(impl: DcoViewManagerImpl): DcoViewManager

    @Binds
    fun bindDynamicTemplateVHFactory(impl: DynamicTemplateVHFactoryImpl): DynamicTemplateVHFactory

    /**
     * Any request for a DcoViewProvider in the activity graph receives RatingStarViewProvider.
     */
    @Binds
    fun bindRatingStarViewProvider(impl: RatingStarViewProvider): DcoViewProvider

    @Binds
    fun bindViewableImpressionLogManager(impl: ViewableImpressionLogManagerImpl): ViewableImpressionLogManager

    companion object {
        /**
         * Builds a new UEDuplicate from the given AB test on every call.
         */
        fun createUEDuplicate(advertisingABTest: AdvertisingABTest) = UEDuplicate(advertisingABTest)
    }

}
