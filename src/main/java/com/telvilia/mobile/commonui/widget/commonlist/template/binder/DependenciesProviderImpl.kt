/*
 * Holds the services, state proxies, stream factories and flags that the common list's template
 * binders read through DependenciesProvider, and hands most of them back unchanged from their
 * getters. A few values are resolved rather than stored: the template provider and logging config
 * fall back to shared defaults, and the API validator, image profile manager and log-supported
 * group are built lazily on first request. The copy constructor makes a new provider from an
 * existing one and replaces only a root-scoped subset, such as the root Lego data and container;
 * withEmptyLogging uses it to make a muted copy. The companion's factories build base instances
 * around the Gson provider taken from the Hilt entry point.
 */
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
import com.telvilia.mobile.foundation.util.net.SystemRelativeTimeProvider
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.core.Flowable

/**
 * Nullable dependencies default to null. eventProcessingService is built once, at construction, on
 * the given rdsExtensionServiceProvider or RdsExtensionServiceProvider.getInstance() when none is
 * given. The copy constructor passes the source's eventProcessingService along, so that service
 * keeps the provider it was first built with even when the copy gets a new
 * rdsExtensionServiceProvider.
 */
class DependenciesProviderImpl(
    private val commonGsonProvider: CommonGsonProvider,
    private val leafDynamicViewItemProcessor: LeafDynamicViewItemProcessor? = null,
    private val rdsExtensionServiceProvider: RdsExtensionServiceProvider? = null,
    private val actionHandlerService: ActionHandleService? = null,
    private val listItemEntityNavigator: ListItemEntityNavigator? = null,
    private val lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null,
    private val errorMonitor: DynamicViewErrorMonitor? = null,
    private val eventProcessingService: EventProcessingService = EventProcessingService(rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()),
    private val cartStateStream: (() -> Flowable<Result<ListAddToCartVO>>)? = null,
    private val getSingleItemCartStateStream: ((String) -> () -> Flowable<Result<ListAddToCartVO>>)? = null,
    private val wishStateStream: ((WishDynamicViewVO) -> Flowable<Result<WishDynamicViewVO>>)? = null,
    private val chronometer: (() -> Chronometer)? = null,
    private val elapsedRealtimeChronometer: ElapsedRealtimeChronometer = ElapsedRealtimeChronometer.Dummy,
    private val promotionTimerInfoProvider: ((PromotionTimerInfoVO) -> com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO)? = null,
    private val adultImageOptInProxy: AdultImageOptInProxy? = null,
    private val tooltipStateProxy: TooltipStateProxy? = null,
    private val trackUiAttribute: ((String, String, String) -> Unit)? = null,
    private val crashlyticsWrapper: CrashlyticsWrapper? = null,
    private val trackingLoggerProvider: (() -> TrackingLogger?)? = null,
    private val protocol: Protocol? = null,
    templateProvider: UTemplateProvider? = null,
    loggingConfig: LoggingConfig? = null,
    private val disableIncludePaddingFix: Boolean = false,
    private val productImageDimensionStorage: ProductImageDimensionStorage? = null,
    private val legoFeatures: LegoFeatures? = null,
    private val isPreload: Boolean = false,
    private val rootLegoData: LegoData? = null,
    private val rootLegoContainerView: LegoContainerView? = null,
    private val expressionContextProvider: ExpressionContextProvider? = null,
    private val expressionHandler: UExpressionHandler? = null,
    private val uLoggingSender: ULoggingSender? = null,
    private val startAnimationAfterBinder: Boolean = true,
    private val aiSummaryFeedbackProxy: AISummaryFeedbackProxy? = null,
    private val getWidgetCreateTimeInMillis: (() -> Long) = { 0L },
    private val loggingManipulator: RdsLoggingManipulator = RdsLoggingManipulator.Bypass,
    private val productCompareStateProxy: ProductCompareStateProxy? = null,
    private val useLoggingManager: Boolean = false,
    private val enableLineSpacingFix: Boolean = false,
    private val viewBoundsOwnerAtCommonUiFactory: ViewBoundsOwnerAtCommonUi.Factory = ViewBoundsOwnerAtCommonUi.DummyFactory,
    private val uClickCallback: UClickCallback? = null,
    private val imagePreloaderManagerFetcher: ImagePreloaderManagerFetcher? = null,
    private val quantityPickerStateProxy: QuantityPickerStateProxy? = null
) : DependenciesProvider {
    // The only dependency without a default; the companion's factories take it from
    // CommonUiModuleEntryPoint, and the copy constructor takes it from the source.
    override fun getCommonGsonProvider(): CommonGsonProvider = commonGsonProvider

    override fun getLeafDynamicViewItemProcessor(): LeafDynamicViewItemProcessor? = leafDynamicViewItemProcessor

    // Returns the provider exactly as passed, so this is null when none was given, even though
    // eventProcessingService was then built on RdsExtensionServiceProvider.getInstance().
    override fun getRdsExtensionServiceProvider(): RdsExtensionServiceProvider? = rdsExtensionServiceProvider

    override fun getActionHandlerService(): ActionHandleService? = actionHandlerService

    // Stored apart from lazyListItemEntityNavigator; neither falls back to the other, so a caller
    // may find one set and the other null.
    override fun getListItemEntityNavigator(): ListItemEntityNavigator? = listItemEntityNavigator

    override fun getLazyListItemEntityNavigator(): Lazy<ListItemEntityNavigator>? = lazyListItemEntityNavigator

    override fun getErrorMonitor(): DynamicViewErrorMonitor? = errorMonitor

    // Never null: it is either built at construction or handed over by the copy constructor, so a
    // copy and its source hold the same instance.
    override fun getEventProcessingService(): EventProcessingService = eventProcessingService

    // Returns the factory itself; each invocation yields the Flowable of cart results, and null
    // means no cart state was supplied.
    override fun getCartStateStream(): (() -> Flowable<Result<ListAddToCartVO>>)? = cartStateStream

    // A two-step factory: call it with a String to get a stream factory, then invoke that to get
    // the Flowable of cart results for that key.
    override fun getGetSingleItemCartStateStream(): ((String) -> () -> Flowable<Result<ListAddToCartVO>>)? = getSingleItemCartStateStream

    // Takes the WishDynamicViewVO to watch and returns a Flowable of Result-wrapped
    // WishDynamicViewVO; null when no wish state was supplied.
    override fun getWishStateStream(): ((WishDynamicViewVO) -> Flowable<Result<WishDynamicViewVO>>)? = wishStateStream

    // Returns a supplier of Chronometer rather than a Chronometer, or null when none was passed.
    override fun getChronometer(): (() -> Chronometer)? = chronometer

    // Never null; ElapsedRealtimeChronometer.Dummy unless one is passed.
    override fun getElapsedRealtimeChronometer(): ElapsedRealtimeChronometer = elapsedRealtimeChronometer

    // Maps the rds definition PromotionTimerInfoVO to the common dto product PromotionTimerInfoVO;
    // both classes share a simple name, hence the fully qualified return type.
    override fun getPromotionTimerInfoProvider(): ((PromotionTimerInfoVO) -> com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO)? = promotionTimerInfoProvider

    override fun getAdultImageOptInProxy(): AdultImageOptInProxy? = adultImageOptInProxy

    override fun getTooltipStateProxy(): TooltipStateProxy? = tooltipStateProxy

    // Takes three String arguments and returns Unit; null when no tracker was given, so callers
    // have to skip the call.
    override fun getTrackUiAttribute(): ((String, String, String) -> Unit)? = trackUiAttribute

    override fun getCrashlyticsWrapper(): CrashlyticsWrapper? = crashlyticsWrapper

    // The provider's own result may be null as well; withEmptyLogging relies on this by installing
    // a provider that returns null.
    override fun getTrackingLoggerProvider(): (() -> TrackingLogger?)? = trackingLoggerProvider

    // Null by default; both companion factories set Protocol.UNIFIED_PROTOCOL.INSTANCE.
    override fun getProtocol(): Protocol? = protocol

    // False unless passed; the copy constructor can override it with a non-null Boolean.
    override fun getDisableIncludePaddingFix(): Boolean = disableIncludePaddingFix

    override fun getProductImageDimensionStorage(): ProductImageDimensionStorage? = productImageDimensionStorage

    override fun getLegoFeatures(): LegoFeatures? = legoFeatures

    // False unless passed; the copy constructor always keeps the source's value.
    override fun isPreload(): Boolean = isPreload

    // The copy constructor can replace this and the root container below, so a copy can point at a
    // different root while sharing every other service with its source.
    override fun getRootLegoData(): LegoData? = rootLegoData

    override fun getRootLegoContainerView(): LegoContainerView? = rootLegoContainerView

    override fun getExpressionContextProvider(): ExpressionContextProvider? = expressionContextProvider

    override fun getExpressionHandler(): UExpressionHandler? = expressionHandler

    // Null by default; withEmptyLogging sets EmptyLoggingSender.
    override fun getULoggingSender(): ULoggingSender? = uLoggingSender

    // True by default; overridable in the copy constructor.
    override fun getStartAnimationAfterBinder(): Boolean = startAnimationAfterBinder

    override fun getAiSummaryFeedbackProxy(): AISummaryFeedbackProxy? = aiSummaryFeedbackProxy

    // Never null; by default it returns 0L on every call, so callers get 0 unless a real source of
    // the widget's creation time is passed.
    override fun getGetWidgetCreateTimeInMillis(): (() -> Long) = getWidgetCreateTimeInMillis

    // RdsLoggingManipulator.Bypass unless passed.
    override fun getLoggingManipulator(): RdsLoggingManipulator = loggingManipulator

    override fun getProductCompareStateProxy(): ProductCompareStateProxy? = productCompareStateProxy

    // False unless passed; none of the shown factories sets it.
    override fun getUseLoggingManager(): Boolean = useLoggingManager

    // False except in createCommonProvider, which reads CommonABTestMap once when the provider is
    // made; copies keep that value.
    override fun getEnableLineSpacingFix(): Boolean = enableLineSpacingFix

    // ViewBoundsOwnerAtCommonUi.DummyFactory unless passed, so never null.
    override fun getViewBoundsOwnerAtCommonUiFactory(): ViewBoundsOwnerAtCommonUi.Factory = viewBoundsOwnerAtCommonUiFactory

    override fun getUClickCallback(): UClickCallback? = uClickCallback

    override fun getImagePreloaderManagerFetcher(): ImagePreloaderManagerFetcher? = imagePreloaderManagerFetcher

    override fun getQuantityPickerStateProxy(): QuantityPickerStateProxy? = quantityPickerStateProxy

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

    // Read from EcommerceAbnormalApiValidatorProvider's companion on the first getApiValidator
    // call and then kept, so a validator that companion returns later is not seen by this
    // instance.
    private val apiValidatorLazy: EcommerceAbnormalApiValidator by lazy {
        EcommerceAbnormalApiValidatorProvider.companion.validator
    }

    // templateProvider is only a constructor parameter captured here; a null one resolves to
    // DefaultTemplateProvider.instance on the first getTemplateProvider call, so the getter never
    // returns null.
    private val templateProviderLazy: UTemplateProvider by lazy {
        templateProvider ?: DefaultTemplateProvider.instance
    }

    // Same pattern as the template provider: a null loggingConfig resolves to
    // DefaultLoggingConfig.INSTANCE on first use, so getLoggingConfig never returns null.
    private val loggingConfigLazy: LoggingConfig by lazy {
        loggingConfig ?: DefaultLoggingConfig.INSTANCE
    }

    // Each DependenciesProviderImpl, copies included, makes its own ImageProfileManagerImpl on
    // first request, because the copy constructor has no parameter for it; a copy does not get the
    // source's instance.
    private val imageProfileManagerLazy: ImageProfileManagerImpl by lazy {
        ImageProfileManagerImpl(SystemRelativeTimeProvider())
    }

    // Like the image profile manager, a fresh LogSupportedGroupImpl per instance, created on first
    // getLogSupportedGroup call and never taken from a copy's source.
    private val logSupportedGroupLazy: LogSupportedGroupImpl by lazy {
        LogSupportedGroupImpl()
    }

    // These lazies use Kotlin's default synchronized mode, so concurrent first calls still produce
    // one value per instance.
    override fun getApiValidator(): EcommerceAbnormalApiValidator = apiValidatorLazy

    // Returns the passed template provider or the shared default, fixed after the first call.
    override fun getTemplateProvider(): UTemplateProvider = templateProviderLazy

    // Returns the passed logging config or DefaultLoggingConfig.INSTANCE, fixed after the first
    // call.
    override fun getLoggingConfig(): LoggingConfig = loggingConfigLazy

    override fun getImageProfileManager(): ImageProfileManagerImpl = imageProfileManagerLazy

    override fun getLogSupportedGroup(): LogSupportedGroupImpl = logSupportedGroupLazy

    // The factories differ only in what they set beyond the Gson provider: createWithService also
    // sets the service provider, and createCommonProvider sets the line spacing flag from the A/B
    // test map.
    companion object {
        /**
         * Same as createWithService with no provider, so eventProcessingService uses
         * RdsExtensionServiceProvider.getInstance().
         */
        @JvmStatic
        fun createBasicProvider(context: Context): DependenciesProvider = createWithService(context)

        // Copy of an impl whose RDS logger, logging service, sender and tracking logger do nothing
        fun withEmptyLogging(from: DependenciesProvider): DependenciesProvider = when (from) {
                is DependenciesProviderImpl -> {
                    // run makes from the receiver, so the names below read from's private fields,
                    // which code of this class may do for any of its instances. Providers that are
                    // not DependenciesProviderImpl come back unchanged from the else branch, with
                    // their logging untouched.
                    from.run {
                        // The overrides are do-nothing values rather than nulls, because the copy
                        // constructor treats a null argument as "keep the source's value"; passing
                        // trackingLoggerProvider = null would keep the old logger, while { null }
                        // yields no logger.
                        DependenciesProviderImpl(copiedFrom = this,
                            rdsExtensionServiceProvider = RdsCustomExtensionServiceProvider(rdsExtensionServiceProvider).apply {
                                // The wrapper is built on from's own rdsExtensionServiceProvider,
                                // which may be null, and then has its RDS_SERVICE_LOGGER entry set
                                // to EmptyRdsLogService.
                                putService(RDS_SERVICE_LOGGER, EmptyRdsLogService)
                                // RDS_SERVICE_LOGGING goes to EmptyRdsLoggingService.INSTANCE;
                                // eventProcessingService is still copied from from, so it is not
                                // rebuilt on this wrapper.
                                putService(RDS_SERVICE_LOGGING, EmptyRdsLoggingService.INSTANCE)
                            },
                            uLoggingSender = EmptyLoggingSender,
                            trackingLoggerProvider = { null }
                        )
                    }
                }
                else -> from
            }

        /**
         * Leaves rdsExtensionServiceProvider null, so eventProcessingService uses
         * RdsExtensionServiceProvider.getInstance() and getRdsExtensionServiceProvider returns
         * null. EntryPointAccessors.fromApplication reaches the Hilt application component through
         * the given context, so any context of the Hilt application works.
         */
        @JvmStatic
        fun createCommonProvider(context: Context): DependenciesProvider = DependenciesProviderImpl(
            commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonGsonProvider(),
            protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE,
            enableLineSpacingFix = CommonABTestMap.isLineSpacingFixEnabled()
        )

        /**
         * Only the Gson provider, the service provider and the protocol are set; every other
         * dependency keeps its default. A null rdsExtensionServiceProvider makes
         * eventProcessingService fall back to RdsExtensionServiceProvider.getInstance().
         */
        @JvmStatic
        fun createWithService(context: Context, rdsExtensionServiceProvider: RdsExtensionServiceProvider? = null): DependenciesProvider = DependenciesProviderImpl(
            commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonGsonProvider(),
            rdsExtensionServiceProvider = rdsExtensionServiceProvider,
            protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE
        )
    }
}
