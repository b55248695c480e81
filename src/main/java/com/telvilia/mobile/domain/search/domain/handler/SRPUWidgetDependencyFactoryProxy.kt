/*
 * Supplies the search results page's widget rendering engine with its per-widget collaborators: an
 * action handler, logging services, cart and wish state streams, a default background painter and
 * several shared proxies. Each proxy is looked up by class through scopedModuleProvider inside a
 * Kotlin lazy initializer, and whatever comes back, null included, is cached for the life of this
 * factory. The product entity for a widget is not stored. It is rebuilt from the widget's VO
 * through the UWidgetActionDataProvider each time a lambda or helper asks for it, so processors
 * see the VO as it is when they run. Each createActionHandler call assembles a fresh set of
 * processors that share one lazily built logging service and one entity lambda.
 */
package com.telvilia.mobile.domain.search.domain.handler

import android.view.View

import com.telvilia.front.datamodel.common.definition.lego.FlexBoxInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.HStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.VStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.ZStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.common.lego.LegoExposureManager
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.action.processor.RouterActionProcessor
import com.telvilia.mobile.commonui.action.processor.ShowEntityListBottomSheetCustomActionProcessor
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.AISummaryFeedbackProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.FlushOnPageExitEventModelProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeyProductSpecsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductCompareStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.PupCoupangSchemeActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.ReplaceProductUnitProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.AddQuantityToCartActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.AddToCartActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.AddToCartAndFreshThresholdActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.AddToCartAndGoToOneClickPurchaseActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.AddToCartAndNextActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.AddToWishActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CartStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CloseTooltipActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CopyToClipboardActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ImpressionLoggerProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.LegacyPopupActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.LegoExposureActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.LegoLoggingService
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.MoveToProductDetailActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.MoveToSdpActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.OpenBottomSheetActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.OpenLoyaltyWebAndSaveReloadContextProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ProductLevelActionHandleService
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.QATCAndOpenPacActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.QatcAndOpenOptionTableBottomSheetActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.RemoveFromCartActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ReplaceProductUnitActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ShowProductReviewSurveyDetailsActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ShowSimilarWidgetProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.SubtractFromCartActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.WishStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchLegoProductEntityConvertorUtil
import com.telvilia.mobile.rds.extension.service.RdsLoggingService

import io.reactivex.rxjava3.core.Flowable

/**
 * hasScopedModuleContainer is used only to build scopedModuleProvider. crashlyticsWrapper goes to
 * the logging services and to the move-to-product-detail and exposure processors, and
 * legoExposureManager goes only to the exposure processor.
 */
class SRPUWidgetDependencyFactoryProxy(
    hasScopedModuleContainer: HasScopedModuleContainer,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val legoExposureManager: LegoExposureManager
) : UWidgetDependencyFactoryProxy {

    /**
     * All proxy lookups in this class go through this one provider, built once in the constructor.
     */
    private val scopedModuleProvider: ScopedModuleProvider = ScopedModuleProvider(hasScopedModuleContainer)

    /**
     * The four properties held as Lazy objects, rather than as delegates, are passed as the Lazy
     * itself to logging services and processors. This class never reads their value, so the
     * container lookup waits until some consumer does.
     */
    private val impressionLoggerProxy: Lazy<ImpressionLoggerProxy?> = lazy { createImpressionLoggerProxy() }
    private val legoActionProxy: Lazy<LegoActionProxy?> = lazy { createLegoActionProxy() }
    private val clientSelectionsProvider: Lazy<ClientSelectionsProvider?> = lazy { createClientSelectionsProvider() }
    /**
     * The by lazy delegates resolve on their first read and then keep the result, null included. A
     * type the container lacks at that moment is never looked up again for this factory. Kotlin's
     * default lazy is synchronized, so concurrent first reads run the lookup once.
     */
    private val listItemEntityNavigator: ListItemEntityNavigator? by lazy { createListItemEntityNavigator() }
    private val cartStateProxy: CartStateProxy? by lazy { createCartStateProxy() }
    private val wishStateProxy: WishStateProxy? by lazy { createWishStateProxy() }
    private val tooltipStateProxy: TooltipStateProxy? by lazy { createTooltipStateProxy() }
    private val keyProductSpecsProxy: KeyProductSpecsProxy? by lazy { createKeyProductSpecsProxy() }
    private val replaceProductUnitProxy: Lazy<ReplaceProductUnitProxy?> = lazy { createReplaceProductUnitProxy() }
    private val adultImageOptInProxy: AdultImageOptInProxy? by lazy { resolveAdultImageOptInProxy() }
    private val trackingLogger: TrackingLogger? by lazy { createTrackingLogger() }
    private val aiSummaryFeedback: AISummaryFeedbackProxy? by lazy { createAiSummaryFeedbackProxy() }
    private val productCompareStateProxy: ProductCompareStateProxy? by lazy { createProductCompareStateProxy() }

    /**
     * The first call triggers the TrackingLogger lookup, and later calls return the cached value.
     */
    override fun getTrackingLogger(): TrackingLogger? = trackingLogger

    /**
     * Returns a lambda, not a stream. Each invocation reads the vendorItemId again from the
     * widget's current VO and asks for a new observation.
     */
    override fun createCartStateStream(uWidgetActionDataProvider: UWidgetActionDataProvider): Function0<Flowable<Result<ListAddToCartVO>>?> {
        return {
            observeCartStateFlow(uWidgetActionDataProvider)
        }
    }

    /**
     * The returned function takes the wish data at call time. observeWishStateFlow decides whether
     * that data is written to the wish proxy.
     */
    override fun createWishStateStream(uWidgetActionDataProvider: UWidgetActionDataProvider): Function1<WishDynamicViewVO, Flowable<Result<WishDynamicViewVO>>?> {
        return { wishData: WishDynamicViewVO ->
            observeWishStateFlow(uWidgetActionDataProvider, wishData)
        }
    }

    /**
     * Returns false only for a null vo. Any non-null piece returns true, even when no background
     * ends up applied.
     */
    override fun applyDefaultBackgroundLogic(rootView: View, vo: LegoPieceVO?): Boolean {
        if (vo == null) {
            return false
        }

        // Pieces that are not a stack or flex box fall back to a white background
        val innerParamsVO: BackgroundVO? = (vo.getInnerParams() as? LegoInnerParamsVO)
            .let { pType: LegoInnerParamsVO? ->
                when (pType) {
                    is VStackInnerParamsVO -> pType.getStyle()?.getBackground()
                    is HStackInnerParamsVO -> pType.getStyle()?.getBackground()
                    is ZStackInnerParamsVO -> pType.getStyle()?.getBackground()
                    is FlexBoxInnerParamsVO -> pType.getStyle()?.getBackground()
                    else -> BackgroundVO(
                        color = "#FFFFFF"
                    )

                }
            }

        // A stack or flex box whose style or background is null gives null here.
        // setBackgroundStyle is then skipped and the view is not touched, but the method still
        // returns true. For example, a VStack with no style leaves the view as it was.
        innerParamsVO?.let {
            setBackgroundStyle(
                view = rootView,
                vo = it
            )
        }
        return true
    }

    /**
     * Each call builds a new ProductLevelActionHandleService with its own processors and logging
     * service and wraps it. Nothing is reused between calls, so two widgets never share processor
     * instances.
     */
    override fun createActionHandler(uWidgetActionDataProvider: UWidgetActionDataProvider): UActionHandler {
        return SRPUActionHandlerWrapper(createProductLevelActionHandleService(uWidgetActionDataProvider))
    }

    /**
     * Nothing is created per call. Every caller gets the same lazily resolved proxy.
     */
    override fun createAdultImageOptInProxy(): AdultImageOptInProxy? {
        return adultImageOptInProxy
    }

    override fun aiSummaryFeedbackProxy(): AISummaryFeedbackProxy? = aiSummaryFeedback

    /**
     * The data provider argument is ignored, so every widget receives the one factory-wide proxy.
     */
    override fun createProductCompareStateProxy(uWidgetActionDataProvider: UWidgetActionDataProvider): ProductCompareStateProxy? =
        productCompareStateProxy

    /**
     * lazyLegoLoggingService is one Lazy shared by every processor below that takes it. At most
     * one LegoLoggingService is built per handler, and only once a processor reads it.
     * entityProvider converts the widget VO anew on each invocation instead of capturing an entity
     * now.
     */
    fun createProductLevelActionHandleService(uWidgetActionDataProvider: UWidgetActionDataProvider): ProductLevelActionHandleService {
        val lazyLegoLoggingService: Lazy<LegoLoggingService> = createLazyLoggingService(uWidgetActionDataProvider)
        // entityFor only delegates to toLegoProductEntity. Processors built from entityProvider
        // and those given inline toLegoProductEntity lambdas therefore read the same entity.
        val entityProvider: Function0<LegoProductEntity?> = { entityFor(uWidgetActionDataProvider) }
        val moveToSdpProcessor = createMoveToSdpProcessor(uWidgetActionDataProvider, lazyLegoLoggingService, entityProvider)
        val moveToProductDetailProcessor = createMoveToProductDetailProcessor(lazyLegoLoggingService, entityProvider)
        // The five cart-related factories called here each take copies of the same position,
        // cart-state and sub view type lambdas. A change to one copy must be repeated in the
        // others to keep them consistent.
        val addToCartProcessor = createAddToCartProcessor(uWidgetActionDataProvider, lazyLegoLoggingService)
        val addToWishProcessor = createAddToWishProcessor()
        val qatcAndOpenOptionTableBottomSheetProcessor = createQatcAndOpenOptionTableBottomSheetProcessor(lazyLegoLoggingService, entityProvider)
        val addToCartAndNextProcessor = createAddToCartAndNextProcessor(uWidgetActionDataProvider, lazyLegoLoggingService, entityProvider)
        val qatcAndOpenPacProcessor = createQatcAndOpenPacProcessor(uWidgetActionDataProvider, lazyLegoLoggingService)
        val addToCartAndGoToOneClickProcessor = createAddToCartAndGoToOneClickPurchaseProcessor(uWidgetActionDataProvider, lazyLegoLoggingService, entityProvider)
        val addToCartAndFreshThresholdProcessor = createAddToCartAndFreshThresholdProcessor(uWidgetActionDataProvider, lazyLegoLoggingService)
        val addQuantityToCartProcessor = createAddQuantityToCartProcessor(lazyLegoLoggingService)
        val subtractFromCartProcessor = createSubtractFromCartProcessor(lazyLegoLoggingService)
        val removeFromCartProcessor = createRemoveFromCartProcessor(lazyLegoLoggingService)

        // LegacyPopupActionProcessor takes no dependencies from this factory.
        val legacyPopupProcessor = LegacyPopupActionProcessor()
        // The lazy wrappers passed below for this processor and the scheme processor on the next
        // line return instances already built here, so they defer no construction.
        val showEntityListBottomSheetCustomActionProcessor = createShowEntityListBottomSheetProcessor(uWidgetActionDataProvider)
        // Passing tooltipStateProxy reads the delegate, so it is resolved when the first handler
        // is built. keyProductSpecsProxy is different: it is read through a lambda only when its
        // processor invokes it.
        val closeTooltipProcessor = CloseTooltipActionProcessor(tooltipStateProxy)
        val pupCoupangSchemeActionProcessor = PupCoupangSchemeActionProcessor(lazyLegoLoggingService)
        val showProductReviewSurveyDetailsActionProcessor = createShowProductReviewSurveyDetailsProcessor(entityProvider)
        val openBottomSheetActionProcessor = createOpenBottomSheetProcessor(entityProvider)
        // legoActionProxy is passed as the Lazy itself. This processor and every other holder
        // share a single resolution.
        val openLoyaltyWebAndSaveReloadContextProcessor = OpenLoyaltyWebAndSaveReloadContextProcessor(legoActionProxy)

        return ProductLevelActionHandleService(
            legoActionProxy = legoActionProxy,
            entityProvider = entityProvider,
            addToCartProcessor = addToCartProcessor,
            addToWishActionProcessor = addToWishProcessor,
            addToCartAndGoToOneClickProcessor = addToCartAndGoToOneClickProcessor,
            addToCartAndNextProcessor = addToCartAndNextProcessor,
            addToCartAndFreshThresholdProcessor = addToCartAndFreshThresholdProcessor,
            qatcAndOpenOptionTableBottomSheetProcessor = qatcAndOpenOptionTableBottomSheetProcessor,
            qatcAndOpenPacProcessor = qatcAndOpenPacProcessor,
            moveToSdpProcessor = moveToSdpProcessor,
            legacyPopupProcessor = legacyPopupProcessor,
            closeTooltipProcessor = closeTooltipProcessor,
            showProductReviewSurveyDetailsProcessor = showProductReviewSurveyDetailsActionProcessor,
            routerProcessor = createRouterProcessor(),
            legoExposureActionProcessor = LegoExposureActionProcessor(
                legoExposureManagerProvider = { legoExposureManager },
                crashlyticsWrapper = crashlyticsWrapper
            ),
            replaceUnitActionProcessor = createReplaceProductUnitProcessor(entityProvider),
            statusCodeActionProcessor = null,
            refreshActionProcessor = null,
            copyToClipboardActionProcessor = CopyToClipboardActionProcessor(lazyLegoLoggingService, legoActionProxy),
            moveToProductDetailActionProcessor = moveToProductDetailProcessor,
            pupCoupangSchemeProcessor = lazy { pupCoupangSchemeActionProcessor },
            showEntityListBottomSheetCustomActionProcessor = lazy { showEntityListBottomSheetCustomActionProcessor },
            showSimilarWidgetProcessor = ShowSimilarWidgetProcessor(legoActionProxy, entityProvider),
            addQuantityToCartProcessor = addQuantityToCartProcessor,
            subtractFromCartProcessor = subtractFromCartProcessor,
            removeFromCartProcessor = removeFromCartProcessor,
            openLoyaltyInfoProcessor = null,
            openBottomSheetProcessor = openBottomSheetActionProcessor,
            openLoyaltyWebAndSaveReloadContextProcessor = openLoyaltyWebAndSaveReloadContextProcessor,
            disableV2NamespaceFallback = true
        )

    }

    /**
     * This is the only processor given listItemEntityNavigator, and its delegate is first read
     * here. viewProvider wraps the data provider's widget view provider in a new lambda, so the
     * view is fetched each time the processor calls it, not when the processor is built.
     */
    fun createMoveToSdpProcessor(
        uWidgetActionDataProvider: UWidgetActionDataProvider,
        lazyLegoLoggingService: Lazy<LegoLoggingService>,
        entityProvider: Function0<LegoProductEntity?>
    ): MoveToSdpActionProcessor {
        return MoveToSdpActionProcessor(
            lazyLegoLoggingService = lazyLegoLoggingService,
            clientSelectionsProvider = clientSelectionsProvider,
            listItemEntityNavigator = listItemEntityNavigator,
            entityProvider = entityProvider,
            viewProvider = { uWidgetActionDataProvider.getWidgetViewProvider().invoke() }
        )
    }

    /**
     * Unlike the SDP processor, this one gets legoActionProxy and crashlyticsWrapper, but no
     * navigator or view provider.
     */
    fun createMoveToProductDetailProcessor(
        lazyLegoLoggingService: Lazy<LegoLoggingService>,
        entityProvider: Function0<LegoProductEntity?>
    ): MoveToProductDetailActionProcessor {
        return MoveToProductDetailActionProcessor(
            lazyLegoLoggingService = lazyLegoLoggingService,
            clientSelectionsProvider = clientSelectionsProvider,
            entityProvider = entityProvider,
            legoProxy = legoActionProxy,
            crashlyticsWrapper = crashlyticsWrapper
        )
    }

    /**
     * Arguments are positional: logging service, action proxy, position lambda, cart-state lambda,
     * sub view type lambda, then selections provider. Keep this order if the constructor changes.
     */
    fun createAddToCartProcessor(
        uWidgetActionDataProvider: UWidgetActionDataProvider,
        lazyLegoLoggingService: Lazy<LegoLoggingService>
    ): AddToCartActionProcessor {
        // The position lambda requires getItemPositionProvider to return a Number, because the
        // plain as cast throws otherwise. It subtracts one, so a provider value of 3 is passed as
        // 2.
        return AddToCartActionProcessor(
            lazyLegoLoggingService,
            legoActionProxy,
            { (uWidgetActionDataProvider.getItemPositionProvider().invoke() as Number).toInt() - 1 },
            { (toLegoProductEntity(uWidgetActionDataProvider)?.getDisplayItem()?.get("vendorItemId") as? String)?.let { cartStateProxy?.getCartState(it) } },
            {
                // Yields null when the entity, or its sub view type, is absent.
                toLegoProductEntity(uWidgetActionDataProvider)?.getSubViewType()?.value
            },
            clientSelectionsProvider
        )
    }

    /**
     * Needs only legoActionProxy, and takes no logging service or entity lambda.
     */
    fun createAddToWishProcessor(): AddToWishActionProcessor {
        return AddToWishActionProcessor(
            legoProxy = legoActionProxy
        )
    }

    /**
     * Uses the same three lambdas as createAddToCartProcessor and also takes entityProvider as the
     * last positional argument.
     */
    fun createAddToCartAndNextProcessor(
        uWidgetActionDataProvider: UWidgetActionDataProvider,
        lazyLegoLoggingService: Lazy<LegoLoggingService>,
        entityProvider: Function0<LegoProductEntity?>
    ): AddToCartAndNextActionProcessor {
        return AddToCartAndNextActionProcessor(
            lazyLegoLoggingService,
            legoActionProxy,
            { (uWidgetActionDataProvider.getItemPositionProvider().invoke() as Number).toInt() - 1 },
            { (toLegoProductEntity(uWidgetActionDataProvider)?.getDisplayItem()?.get("vendorItemId") as? String)?.let { cartStateProxy?.getCartState(it) } },
            { toLegoProductEntity(uWidgetActionDataProvider)?.getSubViewType()?.value },
            clientSelectionsProvider,
            entityProvider
        )
    }

    /**
     * Uses the same lambdas and argument order as createAddToCartAndNextProcessor, with
     * entityProvider last.
     */
    fun createAddToCartAndGoToOneClickPurchaseProcessor(
        uWidgetActionDataProvider: UWidgetActionDataProvider,
        lazyLegoLoggingService: Lazy<LegoLoggingService>,
        entityProvider: Function0<LegoProductEntity?>
    ): AddToCartAndGoToOneClickPurchaseActionProcessor {
        return AddToCartAndGoToOneClickPurchaseActionProcessor(
            lazyLegoLoggingService,
            legoActionProxy,
            { (uWidgetActionDataProvider.getItemPositionProvider().invoke() as Number).toInt() - 1 },
            { (toLegoProductEntity(uWidgetActionDataProvider)?.getDisplayItem()?.get("vendorItemId") as? String)?.let { cartStateProxy?.getCartState(it) } },
            { toLegoProductEntity(uWidgetActionDataProvider)?.getSubViewType()?.value },
            clientSelectionsProvider,
            entityProvider
        )
    }

    /**
     * Uses the same lambdas as createAddToCartProcessor and takes no entityProvider.
     */
    fun createAddToCartAndFreshThresholdProcessor(
        uWidgetActionDataProvider: UWidgetActionDataProvider,
        lazyLegoLoggingService: Lazy<LegoLoggingService>
    ): AddToCartAndFreshThresholdActionProcessor {
        return AddToCartAndFreshThresholdActionProcessor(
            lazyLegoLoggingService,
            legoActionProxy,
            { (uWidgetActionDataProvider.getItemPositionProvider().invoke() as Number).toInt() - 1 },
            { (toLegoProductEntity(uWidgetActionDataProvider)?.getDisplayItem()?.get("vendorItemId") as? String)?.let { cartStateProxy?.getCartState(it) } },
            { toLegoProductEntity(uWidgetActionDataProvider)?.getSubViewType()?.value },
            clientSelectionsProvider
        )
    }

    /**
     * Takes legoActionProxy first and the logging service second, the reverse of the cart
     * processors' positional order.
     */
    fun createQatcAndOpenOptionTableBottomSheetProcessor(
        lazyLegoLoggingService: Lazy<LegoLoggingService>,
        entityProvider: Function0<LegoProductEntity?>
    ): QatcAndOpenOptionTableBottomSheetActionProcessor {
        return QatcAndOpenOptionTableBottomSheetActionProcessor(
            legoActionProxy,
            lazyLegoLoggingService,
            clientSelectionsProvider,
            entityProvider
        )
    }

    /**
     * Uses the same position, cart-state and sub view type lambdas as createAddToCartProcessor,
     * with no entityProvider.
     */
    fun createQatcAndOpenPacProcessor(
        uWidgetActionDataProvider: UWidgetActionDataProvider,
        lazyLegoLoggingService: Lazy<LegoLoggingService>
    ): QATCAndOpenPacActionProcessor {
        return QATCAndOpenPacActionProcessor(
            lazyLegoLoggingService,
            legoActionProxy,
            { (uWidgetActionDataProvider.getItemPositionProvider().invoke() as Number).toInt() - 1},
            { (toLegoProductEntity(uWidgetActionDataProvider)?.getDisplayItem()?.get("vendorItemId") as? String)?.let { cartStateProxy?.getCartState(it) } },
            { toLegoProductEntity(uWidgetActionDataProvider)?.getSubViewType()?.value },
            clientSelectionsProvider
        )
    }

    /**
     * The add, subtract and remove quantity processors take only the shared logging service and
     * legoActionProxy. They get no position or cart-state lambdas.
     */
    fun createAddQuantityToCartProcessor(
        lazyLegoLoggingService: Lazy<LegoLoggingService>
    ): AddQuantityToCartActionProcessor {
        return AddQuantityToCartActionProcessor(
            lazyLegoLoggingService,
            legoActionProxy
        )
    }

    fun createSubtractFromCartProcessor(
        lazyLegoLoggingService: Lazy<LegoLoggingService>
    ): SubtractFromCartActionProcessor {
        return SubtractFromCartActionProcessor(
            lazyLegoLoggingService,
            legoActionProxy
        )
    }

    fun createRemoveFromCartProcessor(
        lazyLegoLoggingService: Lazy<LegoLoggingService>
    ): RemoveFromCartActionProcessor {
        return RemoveFromCartActionProcessor(
            lazyLegoLoggingService,
            legoActionProxy
        )
    }

    /**
     * keyProductSpecsProxy is wrapped in a lambda, so its container lookup waits until the
     * processor calls the provider.
     */
    fun createShowProductReviewSurveyDetailsProcessor(
        entityProvider: Function0<LegoProductEntity?>
    ): ShowProductReviewSurveyDetailsActionProcessor {
        return ShowProductReviewSurveyDetailsActionProcessor(
            keyProductSpecsProxyProvider = { keyProductSpecsProxy },
            entityProvider = entityProvider
        )
    }

    /**
     * Receives the replaceProductUnitProxy Lazy itself, so this processor decides when the proxy
     * is resolved.
     */
    fun createReplaceProductUnitProcessor(
        entityProvider: Function0<LegoProductEntity?>
    ): ReplaceProductUnitActionProcessor {
        return ReplaceProductUnitActionProcessor(
            replaceProductUnitProxy,
            entityProvider
        )
    }

    fun createRouterProcessor(): RouterActionProcessor {
        return RouterActionProcessor()
    }

    /**
     * Each call returns a new Lazy. A caller that wants one shared service must keep the returned
     * Lazy, as createProductLevelActionHandleService does. Both params providers convert the
     * widget VO on every invocation. FlushOnPageExitEventModelProxy is wrapped in a new lazy per
     * LegoLoggingService, so it is looked up once per logging service rather than cached on this
     * factory.
     */
    fun createLazyLoggingService(uWidgetActionDataProvider: UWidgetActionDataProvider): Lazy<LegoLoggingService> {
        return lazy {
            LegoLoggingService(
                crashlyticsWrapper = crashlyticsWrapper,
                impressionLoggerProxy = impressionLoggerProxy,
                commonBypassLogParamsProvider = {
                    toLegoProductEntity(uWidgetActionDataProvider)?.getCommonBypassLogParams()
                },
                uiAttributeParamsProvider = {
                    toLegoProductEntity(uWidgetActionDataProvider)?.getUIAttributeParams()
                },
                flushOnPageExitEventModelProxyProvider = lazy { createFlushOnPageExitEventModelProxy() }
            )
        }
    }

    /**
     * Reads value at once from a fresh Lazy, so each call builds a new LegoLoggingService. That
     * service is separate from the one inside any action handler for the same widget.
     */
    override fun loggingService(uWidgetActionDataProvider: UWidgetActionDataProvider): RdsLoggingService {
        return createLazyLoggingService(uWidgetActionDataProvider).value
    }

    /**
     * These private lookup helpers return whatever scopedModuleProvider.resolve gives, null
     * included. Each is called only from its lazy initializer, so each type is looked up at most
     * once per factory. createFlushOnPageExitEventModelProxy is the exception, since it runs once
     * per logging service.
     */
    private fun createImpressionLoggerProxy(): ImpressionLoggerProxy? {
        return scopedModuleProvider.resolve(ImpressionLoggerProxy::class.java)
    }

    private fun createLegoActionProxy(): LegoActionProxy? {
        return scopedModuleProvider.resolve(LegoActionProxy::class.java)
    }

    private fun createClientSelectionsProvider(): ClientSelectionsProvider? {
        return scopedModuleProvider.resolve(ClientSelectionsProvider::class.java)
    }

    private fun createListItemEntityNavigator(): ListItemEntityNavigator? {
        return scopedModuleProvider.resolve(ListItemEntityNavigator::class.java)
    }

    private fun createCartStateProxy(): CartStateProxy? {
        return scopedModuleProvider.resolve(CartStateProxy::class.java)
    }

    private fun createWishStateProxy(): WishStateProxy? {
        return scopedModuleProvider.resolve(WishStateProxy::class.java)
    }

    private fun createTooltipStateProxy(): TooltipStateProxy? {
        return scopedModuleProvider.resolve(TooltipStateProxy::class.java)
    }

    private fun createKeyProductSpecsProxy(): KeyProductSpecsProxy? {
        return scopedModuleProvider.resolve(KeyProductSpecsProxy::class.java)
    }

    private fun createReplaceProductUnitProxy(): ReplaceProductUnitProxy? {
        return scopedModuleProvider.resolve(ReplaceProductUnitProxy::class.java)
    }

    private fun resolveAdultImageOptInProxy(): AdultImageOptInProxy? {
        return scopedModuleProvider.resolve(AdultImageOptInProxy::class.java)
    }

    private fun createTrackingLogger(): TrackingLogger? {
        return scopedModuleProvider.resolve(TrackingLogger::class.java)
    }

    private fun createAiSummaryFeedbackProxy(): AISummaryFeedbackProxy? {
        return scopedModuleProvider.resolve(AISummaryFeedbackProxy::class.java)
    }

    private fun createProductCompareStateProxy(): ProductCompareStateProxy? {
        return scopedModuleProvider.resolve(ProductCompareStateProxy::class.java)
    }

    /**
     * Shares entityProvider with the handler's other processors and uses legoActionProxy as its
     * proxy.
     */
    fun createOpenBottomSheetProcessor(
        entityProvider: Function0<LegoProductEntity?>
    ): OpenBottomSheetActionProcessor {
        return OpenBottomSheetActionProcessor(
            legoProxy = legoActionProxy,
            entityProvider = entityProvider
        )
    }

    /**
     * Builds its own entity lambda from toLegoProductEntity instead of taking entityProvider. The
     * entity is the same, since entityFor only delegates.
     */
    fun createShowEntityListBottomSheetProcessor(
        uWidgetActionDataProvider: UWidgetActionDataProvider
    ): ShowEntityListBottomSheetCustomActionProcessor {
        return ShowEntityListBottomSheetCustomActionProcessor(
            legoProxy = legoActionProxy,
            entityProvider = { toLegoProductEntity(uWidgetActionDataProvider) }
        )
    }

    /**
     * Used only by the entityProvider lambda in createProductLevelActionHandleService.
     */
    private fun entityFor(provider: UWidgetActionDataProvider): LegoProductEntity? {
        return toLegoProductEntity(provider)
    }

    /**
     * Called from a lazy created inside each LegoLoggingService construction, so its result is not
     * shared across logging services.
     */
    private fun createFlushOnPageExitEventModelProxy(): FlushOnPageExitEventModelProxy? {
        return scopedModuleProvider.resolve(FlushOnPageExitEventModelProxy::class.java)
    }

    /**
     * The widget VO provider must return a UWidgetVO or null, because any other type makes the
     * cast throw ClassCastException. A null VO returns null without conversion. Conversion runs on
     * every call, so a lambda that calls this twice during one action converts twice.
     */
    fun toLegoProductEntity(uWidgetActionDataProvider: UWidgetActionDataProvider): LegoProductEntity? {
        val widgetVO = uWidgetActionDataProvider.getWidgetVOProvider().invoke() as UWidgetVO?
        return widgetVO?.let { SearchLegoProductEntityConvertorUtil.convertToLegoProductEntity(it) }
    }

    /**
     * Returns null instead of a stream when the entity, its display item or a String vendorItemId
     * is missing, or when cartStateProxy did not resolve.
     */
    private fun observeCartStateFlow(
        provider: UWidgetActionDataProvider
    ): Flowable<Result<ListAddToCartVO>>? {
        // The as? String applies to the whole chain, so an absent entity, an absent display item
        // and a non-String id all give null here.
        val vendorItemId = toLegoProductEntity(provider)?.getDisplayItem()?.get("vendorItemId") as? String
        return if (vendorItemId != null) {
            cartStateProxy?.observeCartState(vendorItemId)
        } else {
            null
        }
    }


    /**
     * With a String vendorItemId and a resolved wishStateProxy, the proxy is seeded from wishData
     * only if it holds no state for that id, and its stream for the id is returned. For example,
     * the first call for id A with no stored state writes wishData and then observes. A second
     * call with different wishData leaves the stored state as it is.
     */
    private fun observeWishStateFlow(
        provider: UWidgetActionDataProvider,
        wishData: WishDynamicViewVO
    ): Flowable<Result<WishDynamicViewVO>>? {
        val entity = toLegoProductEntity(provider)
        val vendorItemId = entity?.getDisplayItem()?.get("vendorItemId") as? String
        if (vendorItemId != null) {
            // A missing proxy returns null before any read or write.
            val stateProxy = wishStateProxy ?: return null
            val wishState = stateProxy.getWishState(vendorItemId)
            // A stored state is never overwritten by wishData here. Only a null result from
            // getWishState leads to updateWishState.
            if (wishState == null) {
                stateProxy.updateWishState(
                    legoProductEntity = entity,
                    wishData = wishData
                )
            }

            // The stream is returned whether or not the seeding step ran.
            return stateProxy.observeWishState(vendorItemId)
        }
        return null
    }
}
