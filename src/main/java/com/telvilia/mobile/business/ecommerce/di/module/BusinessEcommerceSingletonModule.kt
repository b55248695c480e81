/*
 * Wires the ecommerce layer into the Hilt singleton graph. Abstract @Binds methods map
 * implementations to interfaces and add scheme handlers to a map of SchemeAction keyed by a
 * string. The companion's @Provides methods build the objects that need code: the view holder
 * factory set, a validation rule for live widget groups, the wish list preference store, a
 * dispatcher that opens deal lists, and the payment A/B test key set. Every binding here is
 * singleton-scoped except the map entries, which carry no scope.
 */
package com.telvilia.mobile.business.ecommerce.di.module

import android.content.Context
import com.telvilia.mobile.business.ecommerce.CoupangNetworkImpl
import com.telvilia.mobile.business.ecommerce.EngModeWrapperImpl
import com.telvilia.mobile.business.ecommerce.GlobalDispatcherImpl
import com.telvilia.mobile.business.ecommerce.IntroBehaviorImpl
import com.telvilia.mobile.business.ecommerce.PushBehaviorImpl
import com.telvilia.mobile.business.ecommerce.ViewInteractorGlueImpl
import com.telvilia.mobile.business.ecommerce.WebViewBehaviorImpl
import com.telvilia.mobile.business.ecommerce.data.extractor.JsonExtractorManagerImpl
import com.telvilia.mobile.business.ecommerce.image.ImagePreloadTaskImpl
import com.telvilia.mobile.business.ecommerce.landing.DealListIntentHandler
import com.telvilia.mobile.business.ecommerce.landing.DealListSchemeHandler
import com.telvilia.mobile.business.ecommerce.landing.KakaoSchemeHandler
import com.telvilia.mobile.business.ecommerce.landing.LimitDetailHandler
import com.telvilia.mobile.business.ecommerce.landing.OpenAppSchemeHandler
import com.telvilia.mobile.business.ecommerce.landing.PromotionSchemeHandler
import com.telvilia.mobile.business.ecommerce.landing.push.IntegratedPushSender
import com.telvilia.mobile.business.ecommerce.landing.push.PushSender
import com.telvilia.mobile.business.ecommerce.payment.RocketPayHandler
import com.telvilia.mobile.business.ecommerce.payment.RocketPayModelProviderImpl
import com.telvilia.mobile.business.ecommerce.payment.abtest.PaymentABTest
import com.telvilia.mobile.business.ecommerce.payment.config.ClientIdProvider
import com.telvilia.mobile.business.ecommerce.view.ImagePreLoader
import com.telvilia.mobile.business.ecommerce.view.ImagePreLoaderImpl
import com.telvilia.mobile.business.ecommerce.view.util.BadgeManagerImpl
import com.telvilia.mobile.business.ecommerce.view.viewtype.register.ECommerceCommonViewHolderFactorySet
import com.telvilia.mobile.business.tw.payment.PaymentSchemeAction
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPrefImpl
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.EmptySchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.malfunction.AbnormalResponseCriticalException
import com.telvilia.mobile.common.malfunction.EcommerceEntityRule
import com.telvilia.mobile.common.malfunction.EcommerceRuleAvailableVersion
import com.telvilia.mobile.common.multisourcemap.abtestmap.toKeySet
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.util.ImagePreloadTask
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.commonui.module.BadgeManager
import com.telvilia.mobile.commonui.module.ViewInteractorGlue
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetGroupEntity
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher
import com.telvilia.mobile.domain.webview.common.WebViewBehavior
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider
import com.telvilia.mobile.payment.configuration.IClientInfoProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import unnamed.PaymentABTestMap

@Module
@InstallIn(SingletonComponent::class)
interface BusinessEcommerceSingletonModule {

    @SchemeHandler.SchemeHandlerClassKey("limitDetailPage")
    @Binds
    @IntoMap
    fun bindLimitDetailHandler(impl: LimitDetailHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("promotion")
    @Binds
    @IntoMap
    fun bindPromotionSchemeHandler(impl: PromotionSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("kakaolink")
    @Binds
    @IntoMap
    fun bindKakaoSchemeHandler(impl: KakaoSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("list")
    @Binds
    @IntoMap
    fun bindDealListSchemeHandler(impl: DealListSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("paymentManagement")
    @Binds
    @IntoMap
    fun bindPaymentSchemeAction(impl: PaymentSchemeAction): SchemeAction

    /**
     * The key "item" is bound to EmptySchemeAction, so that scheme is present in the map with its
     * own action.
     */
    @SchemeHandler.SchemeHandlerClassKey("item")
    @Binds
    @IntoMap
    fun bindEmptySchemeAction(impl: EmptySchemeAction): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("openApp")
    @Binds
    @IntoMap
    fun bindOpenAppSchemeHandler(impl: OpenAppSchemeHandler): SchemeAction

    @SchemeHandler.SchemeHandlerClassKey("rocketpayWebView")
    @Binds
    @IntoMap
    fun bindRocketPayHandler(impl: RocketPayHandler): SchemeAction

    @Binds
    @Singleton
    fun bindPushBehavior(impl: PushBehaviorImpl): PushBehavior

    @Binds
    @Singleton
    fun bindIntroBehavior(impl: IntroBehaviorImpl): IntroBehavior

    @Binds
    @Singleton
    fun bindGlobalDispatcher(impl: GlobalDispatcherImpl): GlobalDispatcher

    @Binds
    @Singleton
    fun bindWebViewBehavior(impl: WebViewBehaviorImpl): WebViewBehavior

    @Binds
    @Singleton
    fun bindCoupangNetwork(impl: CoupangNetworkImpl): CoupangNetwork

    @Binds
    @Singleton
    fun bindEngModeWrapper(impl: EngModeWrapperImpl): EngModeWrapper

    @Binds
    @Singleton
    fun bindPushSender(impl: IntegratedPushSender): PushSender

    @Binds
    @Singleton
    fun bindBadgeManager(impl: BadgeManagerImpl): BadgeManager

    @Binds
    @Singleton
    fun bindImageLoaderLibInitializer(impl: ImagePreloadTaskImpl): ImagePreloadTask

    @Binds
    @Singleton
    fun bindRocketPayModelProvider(impl: RocketPayModelProviderImpl): RocketPayModelProvider

    @Binds
    @Singleton
    fun bindViewInteractorGlue(impl: ViewInteractorGlueImpl): ViewInteractorGlue

    @Binds
    @Singleton
    fun bindJsonExtractorManager(impl: JsonExtractorManagerImpl): JsonExtractorManager

    @Binds
    @Singleton
    fun bindClientIdProvider(impl: ClientIdProvider): IClientInfoProvider

    @Binds
    @Singleton
    fun bindImagePreLoader(impl: ImagePreLoaderImpl): ImagePreLoader

    companion object {

        @Provides
        @Singleton
        fun provideViewHolderFactories(): Set<*> {
            return ECommerceCommonViewHolderFactorySet().getFactories()
        }

        @Provides
        @Singleton
        fun provideLiveWidgetGroupEntityRule(): EcommerceEntityRule {
            // The rule acts only on LiveWidgetGroupEntity; it ignores any other entity, and it
            // ignores dealListVO in every case. It throws
            // AbnormalResponseCriticalException("LIVE_WIDGET_GROUP") when the group has no live
            // entities and the availability check for that name passes. Because of &&, the
            // availability check runs only for empty groups. A group with one or more live
            // entities passes silently, and so does an empty group when the check returns false.
            return object : EcommerceEntityRule {
                override fun check(entity: CommonListEntity, dealListVO: DealListVO?) {
                    (entity as? LiveWidgetGroupEntity)?.let { lwgEntity ->
                        if (lwgEntity.getLiveEntities()
                                .isEmpty() && EcommerceRuleAvailableVersion.isEntityAvailable(
                                "LIVE_WIDGET_GROUP"
                            )
                        ) {
                            throw AbnormalResponseCriticalException("LIVE_WIDGET_GROUP")
                        }
                    }
                }
            }
        }

        @Provides
        @Singleton
        fun provideWishListSharedPref(
            coupangSharedPref: CoupangSharedPref,
            deviceUser: DeviceUser
        ): WishListSharedPref {
            // The store is built from the shared preference wrapper and the current device user,
            // and one instance is shared.
            return WishListSharedPrefImpl(coupangSharedPref, deviceUser)
        }

        @Provides
        @Singleton
        fun providePlpDispatcher(): PlpDispatcher {
            // The lambda implements PlpDispatcher and forwards its four arguments unchanged, in
            // order, to openDealList.
            return PlpDispatcher { context, plpType, categoryCode, isKeywordSearchUnavailable ->
                openDealList(
                    context,
                    plpType,
                    categoryCode,
                    isKeywordSearchUnavailable
                )
            }
        }

        @Provides
        @Singleton
        fun providePaymentABTestKeys(): Set<@JvmSuppressWildcards String?> {
            val globalKeys = PaymentABTest.Info.entries.map { it.value }
            val ecommerceKeys = PaymentABTestMap.entries.toKeySet()
            // The result is the union of the global enum values and the set that toKeySet builds
            // from the PaymentABTestMap entries. A key found in both appears once: {"A","B"} plus
            // {"B","C"} gives {"A","B","C"}.
            return globalKeys.toSet() + ecommerceKeys
        }

        /**
         * Private to the companion, so the dispatcher lambda is its only caller; it hands every
         * argument to DealListIntentHandler.openCategoryByCode.
         */
        private fun openDealList(
            context: Context,
            plpType: PlpType,
            categoryCode: String,
            isKeywordSearchUnavailable: Boolean
        ) {
            DealListIntentHandler.openCategoryByCode(
                context,
                plpType,
                categoryCode,
                isKeywordSearchUnavailable
            )
        }
    }
}
