package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.tti.ImageProfileManagerImpl
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.rds.renderengine.event.UClickCallback
import com.telvilia.mobile.commonui.rds.renderengine.expression.ExpressionContextProvider
import com.telvilia.mobile.commonui.rds.renderengine.expression.UExpressionHandler
import com.telvilia.mobile.commonui.rds.renderengine.logging.DefaultLoggingConfig
import com.telvilia.mobile.commonui.rds.renderengine.logging.EmptyLoggingSender
import com.telvilia.mobile.commonui.rds.renderengine.logging.LoggingConfig
import com.telvilia.mobile.commonui.rds.renderengine.logging.ULoggingSender
import com.telvilia.mobile.commonui.rds.renderengine.template.DefaultTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.template.UTemplateProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.AISummaryFeedbackProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManagerFetcher
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductCompareStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductImageDimensionStorage
import com.telvilia.mobile.commonui.widget.commonlist.handler.QuantityPickerStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LeafDynamicViewItemProcessor
import com.telvilia.mobile.commonui.widget.commonlist.template.monitor.DynamicViewErrorMonitor
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widgetplatform.EventProcessingService
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.EmptyRdsLogService
import com.telvilia.mobile.rds.extension.service.EmptyRdsLoggingService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator
import com.telvilia.mobile.tti.SystemRelativeTimeProvider
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.core.Flowable

/**
 * Nullable dependencies default to null. eventProcessingService is built once, at construction, on
 * the given rdsExtensionServiceProvider or RdsExtensionServiceProvider.getDefault() when none is
 * given. The copy constructor passes the source's eventProcessingService along, so that service
 * keeps the provider it was first built with even when the copy gets a new
 * rdsExtensionServiceProvider.
 */
class DependenciesProviderImpl(
    override val commonGsonProvider: CommonGsonProvider,
    override val leafDynamicViewItemProcessor: LeafDynamicViewItemProcessor? = null,
    override val rdsExtensionServiceProvider: RdsExtensionServiceProvider? = null,
    override val actionHandlerService: ActionHandleService? = null,
    override val listItemEntityNavigator: ListItemEntityNavigator? = null,
    override val lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null,
    override val errorMonitor: DynamicViewErrorMonitor? = null,
    override val eventProcessingService: EventProcessingService = EventProcessingService(rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getDefault()),
    override val cartStateStream: (() -> Flowable<Result<ListAddToCartVO>>)? = null,
    override val getSingleItemCartStateStream: ((String) -> () -> Flowable<Result<ListAddToCartVO>>)? = null,
    override val wishStateStream: ((WishDynamicViewVO) -> Flowable<Result<WishDynamicViewVO>>)? = null,
    override val chronometer: (() -> Chronometer)? = null,
    override val elapsedRealtimeChronometer: ElapsedRealtimeChronometer = ElapsedRealtimeChronometer.Dummy,
    override val promotionTimerInfoProvider: ((PromotionTimerInfoVO) -> com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO)? = null,
    override val adultImageOptInProxy: AdultImageOptInProxy? = null,
    override val tooltipStateProxy: TooltipStateProxy? = null,
    override val trackUiAttribute: ((String, String, String) -> Unit)? = null,
    override val crashlyticsWrapper: CrashlyticsWrapper? = null,
    override val trackingLoggerProvider: (() -> TrackingLogger?)? = null,
    override val protocol: Protocol? = null,
    templateProvider: UTemplateProvider? = null,
    loggingConfig: LoggingConfig? = null,
    override val disableIncludePaddingFix: Boolean = false,
    override val productImageDimensionStorage: ProductImageDimensionStorage? = null,
    override val legoFeatures: LegoFeatures? = null,
    override val isPreload: Boolean = false,
    override val rootLegoData: LegoData? = null,
    override val rootLegoContainerView: LegoContainerView? = null,
    override val expressionContextProvider: ExpressionContextProvider? = null,
    override val expressionHandler: UExpressionHandler? = null,
    override val uLoggingSender: ULoggingSender? = null,
    override val startAnimationAfterBinder: Boolean = true,
    override val aiSummaryFeedbackProxy: AISummaryFeedbackProxy? = null,
    override val getWidgetCreateTimeInMillis: (() -> Long) = { 0L },
    override val loggingManipulator: RdsLoggingManipulator = RdsLoggingManipulator.Bypass,
    override val productCompareStateProxy: ProductCompareStateProxy? = null,
    override val useLoggingManager: Boolean = false,
    override val enableLineSpacingFix: Boolean = false,
    override val viewBoundsOwnerAtCommonUiFactory: ViewBoundsOwnerAtCommonUi.Factory = ViewBoundsOwnerAtCommonUi.DummyFactory,
    override val uClickCallback: UClickCallback? = null,
    override val imagePreloaderManagerFetcher: ImagePreloaderManagerFetcher? = null,
    override val quantityPickerStateProxy: QuantityPickerStateProxy? = null
) : DependenciesProvider {
    // Copies every dependency of copiedFrom; non-null arguments replace the copied values
    constructor(
        copiedFrom: DependenciesProvider,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider? = null,
        rootLegoData: LegoData? = null,
        rootLegoContainerView: LegoContainerView? = null,
        legoFeatures: LegoFeatures? = null,
        expressionContextProvider: ExpressionContextProvider? = null,
        expressionHandler: UExpressionHandler? = null,
        uLoggingSender: ULoggingSender? = null,
        disableIncludePaddingFix: Boolean? = null,
        startAnimationAfterBinder: Boolean? = null,
        trackingLoggerProvider: (() -> TrackingLogger?)? = null
    ): this(
        commonGsonProvider = copiedFrom.commonGsonProvider,
        leafDynamicViewItemProcessor = copiedFrom.leafDynamicViewItemProcessor,
        rdsExtensionServiceProvider = rdsExtensionServiceProvider ?: copiedFrom.rdsExtensionServiceProvider,
        actionHandlerService = copiedFrom.actionHandlerService,
        listItemEntityNavigator = copiedFrom.listItemEntityNavigator,
        lazyListItemEntityNavigator = copiedFrom.lazyListItemEntityNavigator,
        errorMonitor = copiedFrom.errorMonitor,
        eventProcessingService = copiedFrom.eventProcessingService,
        cartStateStream = copiedFrom.cartStateStream,
        getSingleItemCartStateStream = copiedFrom.getSingleItemCartStateStream,
        wishStateStream = copiedFrom.wishStateStream,
        chronometer = copiedFrom.chronometer,
        elapsedRealtimeChronometer = copiedFrom.elapsedRealtimeChronometer,
        promotionTimerInfoProvider = copiedFrom.promotionTimerInfoProvider,
        adultImageOptInProxy = copiedFrom.adultImageOptInProxy,
        tooltipStateProxy = copiedFrom.tooltipStateProxy,
        trackUiAttribute = copiedFrom.trackUiAttribute,
        crashlyticsWrapper = copiedFrom.crashlyticsWrapper,
        trackingLoggerProvider = trackingLoggerProvider ?: copiedFrom.trackingLoggerProvider,
        protocol = copiedFrom.protocol,
        templateProvider = copiedFrom.templateProvider,
        loggingConfig = copiedFrom.loggingConfig,
        disableIncludePaddingFix = disableIncludePaddingFix ?: copiedFrom.disableIncludePaddingFix,
        productImageDimensionStorage = copiedFrom.productImageDimensionStorage,
        legoFeatures = legoFeatures ?: copiedFrom.legoFeatures,
        isPreload = copiedFrom.isPreload,
        rootLegoData = rootLegoData ?: copiedFrom.rootLegoData,
        rootLegoContainerView = rootLegoContainerView ?: copiedFrom.rootLegoContainerView,
        expressionContextProvider = expressionContextProvider ?: copiedFrom.expressionContextProvider,
        expressionHandler = expressionHandler ?: copiedFrom.expressionHandler,
        uLoggingSender = uLoggingSender ?: copiedFrom.uLoggingSender,
        startAnimationAfterBinder = startAnimationAfterBinder ?: copiedFrom.startAnimationAfterBinder,
        aiSummaryFeedbackProxy = copiedFrom.aiSummaryFeedbackProxy,
        getWidgetCreateTimeInMillis = copiedFrom.getWidgetCreateTimeInMillis,
        loggingManipulator = copiedFrom.loggingManipulator,
        productCompareStateProxy = copiedFrom.productCompareStateProxy,
        useLoggingManager = copiedFrom.useLoggingManager,
        enableLineSpacingFix = copiedFrom.enableLineSpacingFix,
        viewBoundsOwnerAtCommonUiFactory = copiedFrom.viewBoundsOwnerAtCommonUiFactory,
        uClickCallback = copiedFrom.uClickCallback,
        imagePreloaderManagerFetcher = copiedFrom.imagePreloaderManagerFetcher,
        quantityPickerStateProxy = copiedFrom.quantityPickerStateProxy
    )

    // Resolved on first access, not at construction. The copy constructor does not carry this
    // over, so each copy fetches its own validator.
    override val apiValidator: EcommerceAbnormalApiValidator by lazy {
        EcommerceAbnormalApiValidatorProvider.getValidator()
    }

    // Inside this initializer the name refers to the constructor parameter, not the property. A
    // null argument falls back to DefaultTemplateProvider. Copies receive the resolved value, so
    // building a copy forces this on the source.
    override val templateProvider: UTemplateProvider by lazy {
        templateProvider ?: DefaultTemplateProvider.getInstance()
    }

    // Same pattern as templateProvider: a null argument becomes DefaultLoggingConfig, and copies
    // get the resolved value.
    override val loggingConfig: LoggingConfig by lazy {
        loggingConfig ?: DefaultLoggingConfig
    }

    // Not passed by the copy constructor, so a copy creates its own manager rather than sharing
    // the source's.
    override val imageProfileManager: ImageProfileManagerImpl by lazy {
        ImageProfileManagerImpl(SystemRelativeTimeProvider())
    }

    // Like imageProfileManager, each instance and each copy gets a fresh group.
    override val logSupportedGroup: LogSupportedGroupImpl by lazy {
        LogSupportedGroupImpl()
    }

    companion object {
        /**
         * Same as createWithService with no provider, so eventProcessingService uses
         * RdsExtensionServiceProvider.getDefault().
         */
        @JvmStatic
        fun createBasicProvider(context: Context): DependenciesProvider = createWithService(context)

        // Copy of an impl whose RDS logger, logging service, sender and tracking logger do nothing
        fun withEmptyLogging(from: DependenciesProvider): DependenciesProvider = when (from) {
                is DependenciesProviderImpl -> {
                    // Inside run, rdsExtensionServiceProvider is the source's own, possibly null,
                    // property. It is read before apply, so it wraps the source's provider rather
                    // than the new one.
                    from.run {
                        // The copy constructor keeps the source's value for any null argument.
                        // That is why the empty tracking logger is a lambda returning null instead
                        // of a null argument. Fields not named here, including
                        // eventProcessingService, come from the source unchanged.
                        DependenciesProviderImpl(copiedFrom = this,
                            rdsExtensionServiceProvider = RdsCustomExtensionServiceProvider(rdsExtensionServiceProvider).apply {
                                // These overrides live only on the wrapper, so the source's
                                // provider is left untouched.
                                putService(RDS_SERVICE_LOGGER, EmptyRdsLogService)
                                // Together with RDS_SERVICE_LOGGER, this covers both RDS logging
                                // slots the wrapper overrides.
                                putService(RDS_SERVICE_LOGGING, EmptyRdsLoggingService)
                            },
                            uLoggingSender = EmptyLoggingSender,
                            trackingLoggerProvider = { null }
                        )
                    }
                }
                else -> from
            }

        /**
         * Reads the line spacing A/B flag once, at creation time, so later flag changes do not
         * reach this provider. The other factories leave enableLineSpacingFix false.
         * EntryPointAccessors.fromApplication resolves through the application, so any Context
         * works.
         */
        @JvmStatic
        fun createCommonProvider(context: Context): DependenciesProvider = DependenciesProviderImpl(
            commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonGsonProvider(),
            protocol = Protocol.UNIFIED_PROTOCOL,
            enableLineSpacingFix = CommonABTestMap.isLineSpacingFixEnabled()
        )

        /**
         * Only the Gson provider, the service provider and the protocol are set; every other
         * dependency keeps its default. A null rdsExtensionServiceProvider makes
         * eventProcessingService fall back to RdsExtensionServiceProvider.getDefault().
         */
        @JvmStatic
        fun createWithService(context: Context, rdsExtensionServiceProvider: RdsExtensionServiceProvider? = null): DependenciesProvider = DependenciesProviderImpl(
            commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonGsonProvider(),
            rdsExtensionServiceProvider = rdsExtensionServiceProvider,
            protocol = Protocol.UNIFIED_PROTOCOL
        )
    }
}
