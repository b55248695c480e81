/*
 * Builds product list rows from a lego layout tree and binds each product entity's data into them.
 * The factory first picks a layout, falling back to a default one and reporting that it did. It
 * then builds either a root view holder or, for unified-protocol view types, a template DOM, and
 * wraps the result in a LegoContainerView with the root stack's background and a ripple
 * foreground. The nested VH keeps that holder. On each bindItem it records the entity, rebinds
 * entity-level events and passes a LegoData through a DataBinderViewHolder. Action processors,
 * logging and the dependencies provider are created lazily once per VH. They read the bound entity
 * through lambdas, so they see whichever entity was bound last, not the one present when they were
 * created.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductImageDimensionStorage
import com.telvilia.mobile.commonui.widget.commonlist.handler.ReplaceProductUnitProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.telvilia.front.datamodel.common.definition.lego.HStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.VStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.ZStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.dto.product.PromotionTimerStyleVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.BrickEntityException
import com.telvilia.mobile.common.dto.widget.CornerRadius
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.EntityLevelEventBinderHandler
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.action.processor.RouterActionProcessor
import com.telvilia.mobile.commonui.action.processor.ShowEntityListBottomSheetCustomActionProcessor
import com.telvilia.mobile.commonui.rds.renderengine.event.LegoDataActionHandleServiceWrapper
import com.telvilia.mobile.commonui.rds.renderengine.event.asUActionHandler
import com.telvilia.mobile.commonui.template.EmptyViewHolder
import com.telvilia.mobile.commonui.template.LegoDOM
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.LegoTemplateDOM
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.FlushOnPageExitEventModelProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeyProductSpecsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.PupCoupangSchemeActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.SrpProductClickActionProcessor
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
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.LegoExtensionServiceProviderInstance
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.LegoLoggingService
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.MoveToProductDetailActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.MoveToSdpActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.OpenBottomSheetActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ProductLevelActionHandleService
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ProductLevelExtensionServiceProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.QATCAndOpenPacActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.QatcAndOpenOptionTableBottomSheetActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.RemoveFromCartActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ReplaceProductUnitActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.SendRequestProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ShowProductReviewSurveyDetailsActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ShowSimilarWidgetProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.SubtractFromCartActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.UpRankProductAndMoveToCartActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DataBinderViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.FlexboxLayoutHolderConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsRichTextLayoutHolderConfig
import com.telvilia.mobile.commonui.widgetplatform.anchor.removeTooltipViews
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider

import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors

import io.reactivex.rxjava3.disposables.CompositeDisposable

import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoVO as RdsPromotionTimerInfoVO

/**
 * Factory for lego product rows; the three provider lambdas are called again on every
 * createViewHolder, so each new row uses the layout and view type current at that moment.
 */
class LegoEntityViewHolder(
    private val layoutProvider: () -> LegoPieceVO<*>?,
    private val defaultLayoutProvider: () -> LegoPieceVO<*>?,
    private val legoDOMConfig: LegoDOMConfig,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val viewTypeProvider: () -> String?,
) : CommonViewHolderFactory<LegoProductEntity> {
    /**
     * Resolves a layout, builds a holder for it, and wraps the holder's view in a fresh container;
     * a missing or empty holder is reported but still yields a VH so the list can show a row.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LegoProductEntity> {
        // A null primary layout triggers the default provider and logs UsingDefaultLayoutMap even
        // if the default also returns null.
        val layout = layoutProvider() ?: run {
            val layout = defaultLayoutProvider()
            crashlyticsWrapper.logException(BrickEntityException.UsingDefaultLayoutMap)
            layout
        }

        // True only for a non-null view type containing the marker, e.g. "LIST_UPROTOCOL_M1" gives
        // true, while a null view type gives false.
        val isUnifiedProtocol = viewTypeProvider()?.contains("_UPROTOCOL_M1") == true
        val container = LegoContainerView(parent.context)
        // With no layout at all, holder stays null and the null branch below reports it.
        val holder = layout?.let {
            if (isUnifiedProtocol.not()) {
                LegoDOM.createRootViewHolder(
                    container.context,
                    it,
                    legoDOMConfig,
                )
            } else {
                // The unified settings are applied to the result of copyConfig, not to
                // legoDOMConfig itself, which every row built by this factory shares; whatever
                // createDom returns that is not a ViewHolder becomes null through the safe cast.
                LegoDOMConfig.copyConfig(legoDOMConfig).apply {
                    protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE
                    unifiedProtocol = false
                    // Flexbox and rich-text pieces get factory configs flagged for the unified
                    // protocol, so those view types are built with that flag set.
                    putFactoryConfig(ViewType.FLEXBOX, FlexboxLayoutHolderConfig().apply {
                        setIsUnifiedProtocol(true)
                    })
                    putFactoryConfig(ViewType.RDS_RICH_TEXT, LegoRdsRichTextLayoutHolderConfig().apply {
                        setIsUnifiedProtocol(true)
                    })
                }.let { config ->
                    LegoTemplateDOM.createDom(
                        container.context,
                        it,
                        config
                    )
                } as? ViewHolder<*>
            }
        }
        // Creation continues with a null holder; bindItem then logs MissingLayoutMap for each bind
        // instead of binding data.
        if (holder == null) {
            crashlyticsWrapper.logException(BrickEntityException.NoLayoutMapInLegoEntityViewHolder())
        }

        // An EmptyViewHolder is returned early: its view is not added, and no background or
        // foreground is set, so the container stays empty.
        if (holder is EmptyViewHolder) {
            crashlyticsWrapper.logException(BrickEntityException.EmptyViewHolder(layout))
            return VH(container, holder, crashlyticsWrapper, isUnifiedProtocol)
        }

        // The holder's view becomes the container's first child, which the layout listener in VH
        // measures against.
        holder?.view?.let { container.addView(it) }

        // Takes the background from the root VStack, HStack or ZStack style; a stack without a
        // style gives null, while any other params type or a null layout gives a white background.
        val style = when (val it = (layout?.innerParams as? LegoInnerParamsVO)) {
            is VStackInnerParamsVO -> it.style?.background
            is HStackInnerParamsVO -> it.style?.background
            is ZStackInnerParamsVO -> it.style?.background
            else -> BackgroundVO(backgroundColor = "#FFFFFF")
        }
        container.setBackgroundStyle(style)
        // The ripple is set as a foreground so it draws over the content whatever background was
        // applied.
        container.foreground = ContextCompat.getDrawable(parent.context, R.drawable.ripple_list_item_bg)

        return VH(container, holder, crashlyticsWrapper, isUnifiedProtocol)
    }

    companion object

    class VH(
        private val root: ViewGroup,
        private val holder: ViewHolder<*>?,
        private val crashlyticsWrapper: CrashlyticsWrapper,
        private val isUnifiedProtocol: Boolean
    ) : CommonViewHolder<LegoProductEntity>(root) {

        /**
         * This listener only ever raises the height, e.g. a 300px-tall container whose child ends
         * at 420 gets height 420 and the RecyclerView is told to relayout.
         */
        init {
            // Stretch the container when its first child reaches below the laid-out bottom
            root.addOnLayoutChangeListener { view, _, top, _, bottom, _, _, _, _ ->
                val height = bottom - top
                try {
                    // An empty container, as on the EmptyViewHolder path, has nothing to measure.
                    val child = root.children.firstOrNull() ?: return@addOnLayoutChangeListener
                    if (height < child.bottom) {
                        view.layoutParams.height = child.bottom
                        root.notifyRecyclerViewChanged()
                    }
                } catch (e: Exception) {
                    // Layout-time failures are logged rather than thrown, so one bad row does not
                    // stop the list's layout pass.
                    crashlyticsWrapper.logException(e)
                }
            }
        }

        private var isModularWidget: Boolean = false
        /**
         * Every lambda below reads this field; it is only assigned when the bound entity has
         * non-null data.
         */
        private var productEntity: LegoProductEntity? = null
        /**
         * Holds the event subscriptions of the current entity so they can be disposed before the
         * next entity's events are bound.
         */
        private var compositeDisposable: CompositeDisposable? = null

        /**
         * Injected collaborators are resolved lazily; several call sites apply ?. to their value,
         * so a missing binding there skips the call instead of failing.
         */
        private val vitaminProxyLazy by lazyInject<ProductVitaminProxy>()
        private val navigatorLazy by lazyInject<ListItemEntityNavigator>()
        private val cartStateLazy by lazyInject<CartStateProxy>()
        private val adultImageOptInLazy by lazyInject<AdultImageOptInProxy>()
        private val tooltipStateLazy by lazyInject<TooltipStateProxy>()
        private val keySpecsLazy by lazyInject<KeyProductSpecsProxy>()
        private val imageLoadRequesterLazy by lazyInject<InjectedImageLoadRequesterProxy>()
        private val replaceProductUnitLazy by lazyInject<ReplaceProductUnitProxy>()
        private val loggingServiceLazy by lazyInject<ClientSelectionsProvider>()
        private val productActionLazy by lazyInject<LegoActionProxy>()
        private val loggingLazy by lazyInject<ImpressionLoggerProxy>()
        private val trackingLoggerLazy by lazyInject<TrackingLogger>()
        private val flushOnPageExitLazy by lazyInject<FlushOnPageExitEventModelProxy>()

        /**
         * Shared by most processors below and built on first use, after which its lambdas keep
         * reading productEntity at call time.
         */
        private val loggingService = lazy { createLoggingService() }

        /**
         * The bypass and UI-attribute params are fetched through lambdas each time they are
         * logged, so they come from the entity bound at that moment.
         */
        private fun createLoggingService() = LegoLoggingService(
            crashlyticsWrapper = crashlyticsWrapper,
            lazyImpressionLoggerProxy = loggingLazy,
            getMandatoryFieldsFromCommonByPassParams = { productEntity?.getCommonBypassLogParams() },
            getUIAttributeParams = { productEntity?.getUIAttributeParams() },
            flushOnPageExitEventModelProxyProvider = lazy {
                // The flush proxy is resolved only when the logging service first needs it.
                flushOnPageExitLazy.value
            }
        )

        /**
         * Built once per VH on the first bindItem; everything captured inside it lives as long as
         * the holder.
         */
        private val dependenciesProviderLazy = lazy { createDependenciesProvider() }

        /**
         * Wires every product action processor into one action handle service, wraps it in an
         * extension provider, and returns the dependency bundle that the data binder uses.
         */
        private fun createDependenciesProvider(): DependenciesProviderImpl {
            // The position lambda returns the adapter position minus one, e.g. position 5 gives 4;
            // the cart-state lambda looks up state only when displayItem holds a String
            // "vendorItemId", otherwise it gives null.
            val addToCartActionProcessor =
                AddToCartActionProcessor(
                    loggingService,
                    productActionLazy,
                    { bindingAdapterPosition - 1 },
                    {
                        (productEntity?.displayItem?.get("vendorItemId") as? String)
                            ?.let { cartStateLazy.value?.getCartState(it) }
                    },
                    { productEntity?.subViewType?.value },
                    loggingServiceLazy
                )
            val addToWishActionProcessor = AddToWishActionProcessor(
                productActionLazy,
            )
            // Same inputs as add-to-cart, plus a supplier of the whole entity.
            val addToCartAndGoToOneClickPurchaseActionProcessor = AddToCartAndGoToOneClickPurchaseActionProcessor(
                loggingService,
                productActionLazy,
                { bindingAdapterPosition - 1 },
                {
                    (productEntity?.displayItem?.get("vendorItemId") as? String)
                        ?.let { cartStateLazy.value?.getCartState(it) }
                },
                { productEntity?.subViewType?.value },
                loggingServiceLazy,
                { productEntity }
            )
            val addToCartAndNextActionProcessor = AddToCartAndNextActionProcessor(
                loggingService,
                productActionLazy,
                { bindingAdapterPosition - 1 },
                {
                    (productEntity?.displayItem?.get("vendorItemId") as? String)
                        ?.let { cartStateLazy.value?.getCartState(it) }
                },
                { productEntity?.subViewType?.value },
                loggingServiceLazy,
                { productEntity }
            )

            // Takes the entity supplier but no position or cart-state lambdas.
            val qatcAndOpenOptionTableBottomSheetActionProcessor = QatcAndOpenOptionTableBottomSheetActionProcessor(
                productActionLazy,
                loggingService,
                loggingServiceLazy,
                { productEntity },
            )
            val qatcAndOpenPacActionProcessor = QATCAndOpenPacActionProcessor(
                loggingService,
                productActionLazy,
                { bindingAdapterPosition - 1 },
                {
                    (productEntity?.displayItem?.get("vendorItemId") as? String)
                        ?.let { cartStateLazy.value?.getCartState(it) }
                },
                { productEntity?.subViewType?.value },
                loggingServiceLazy
            )
            val addToCartAndFreshThresholdActionProcessor = AddToCartAndFreshThresholdActionProcessor(
                loggingService,
                productActionLazy,
                { bindingAdapterPosition - 1 },
                {
                    (productEntity?.displayItem?.get("vendorItemId") as? String)
                        ?.let { cartStateLazy.value?.getCartState(it) }
                },
                { productEntity?.subViewType?.value },
                loggingServiceLazy
            )
            // Unlike the lambda arguments, the navigator is resolved here, once, when the provider
            // is built; the root supplier gives the processor this row's view.
            val moveToSdpActionProcessor = MoveToSdpActionProcessor(
                loggingService,
                loggingServiceLazy,
                navigatorLazy.value,
                { productEntity },
                { root },
            )
            val moveToProductDetailActionProcessor = MoveToProductDetailActionProcessor(
                loggingService,
                loggingServiceLazy,
                { productEntity },
                productActionLazy,
                crashlyticsWrapper
            )
            val showProductReviewSurveyDetailsActionProcessor = ShowProductReviewSurveyDetailsActionProcessor(
                { keySpecsLazy.value },
                { productEntity }
            )
            // Receives the proxy lazily, so it is not resolved until the processor itself reads
            // it.
            val replaceProductUnitActionProcessor = ReplaceProductUnitActionProcessor(
                replaceProductUnitLazy,
                { productEntity },
            )
            // The exposure manager is looked up from the application entry point only when the
            // exposure processor first calls get.
            val lazyLegoExposureManager = dagger.Lazy {
                EntryPoints.get(itemContext.applicationContext, CommonModuleEntryPoint::class.java)
                    .getLegoExposureManager()
            }
            val customPopupActionHandler = RouterActionProcessor()
            val srpProductClickActionProcessor = SrpProductClickActionProcessor(
                { vitaminProxyLazy.value },
                { productEntity },
            )
            val upRankProductAndMoveToCartActionProcessor = UpRankProductAndMoveToCartActionProcessor(
                productActionLazy,
                loggingService,
                crashlyticsWrapper
            )
            // UI preferences are fetched on first read of the image dimension flag below.
            val uiSharedPreferencesLazy = lazy {
                EntryPointAccessors.fromApplication(
                    root.context.applicationContext,
                    CommonModuleEntryPoint::class.java
                ).getUiSharedPreferences()
            }
            val showSimilarWidgetProcessor = ShowSimilarWidgetProcessor(
                productActionLazy,
                { productEntity }
            )
            val sendRequestProcessor = SendRequestProcessor(
                productActionLazy,
                { productEntity }
            )
            val openBottomSheetActionProcessor = OpenBottomSheetActionProcessor(
                productActionLazy,
            )
            val addQuantityToCartActionProcessor = AddQuantityToCartActionProcessor(
                loggingService,
                productActionLazy
            )
            val subtractFromCartActionProcessor = SubtractFromCartActionProcessor(
                loggingService,
                productActionLazy,
            )
            val removeFromCartActionProcessor = RemoveFromCartActionProcessor(
                loggingService,
                productActionLazy,
            )
            // Collects every processor into one service; two processors are wrapped in lazy so
            // they are only built if their action occurs, while the tooltip proxy for
            // CloseTooltipActionProcessor is resolved now.
            val productLevelActionHandleService = ProductLevelActionHandleService(
                productActionLazy,
                { productEntity },
                addToCartActionProcessor,
                addToWishActionProcessor,
                addToCartAndGoToOneClickPurchaseActionProcessor,
                addToCartAndNextActionProcessor,
                addToCartAndFreshThresholdActionProcessor,
                qatcAndOpenOptionTableBottomSheetActionProcessor,
                qatcAndOpenPacActionProcessor,
                moveToSdpActionProcessor,
                LegacyPopupActionProcessor(),
                CloseTooltipActionProcessor(
                    tooltipStateLazy.value
                ),
                showProductReviewSurveyDetailsActionProcessor,
                customPopupActionHandler,
                LegoExposureActionProcessor(lazyLegoExposureManager, crashlyticsWrapper),
                replaceProductUnitActionProcessor,
                srpProductClickActionProcessor,
                upRankProductAndMoveToCartActionProcessor,
                CopyToClipboardActionProcessor(
                    loggingService,
                    productActionLazy
                ),
                moveToProductDetailActionProcessor,
                lazy { PupCoupangSchemeActionProcessor(loggingService) },
                lazy {
                    // The trailing lambda gives the bottom sheet processor the entity bound when
                    // the action fires.
                    ShowEntityListBottomSheetCustomActionProcessor(productActionLazy) { productEntity }
                },
                showSimilarWidgetProcessor,
                addQuantityToCartActionProcessor,
                subtractFromCartActionProcessor,
                removeFromCartActionProcessor,
                sendRequestProcessor,
                openBottomSheetActionProcessor
            )

            // When an image loader handle service is available the instance factory builds a
            // provider that includes it; otherwise a plain product-level provider with the same
            // action and logging services is used.
            val rdsExtensionServiceProvider = imageLoadRequesterLazy.value?.imageLoaderHandleService?.let {
                LegoExtensionServiceProviderInstance.createServiceProvider(
                    productLevelActionHandleService,
                    loggingService,
                    it
                )
            } ?: ProductLevelExtensionServiceProvider(
                actionHandlerService = productLevelActionHandleService,
                loggingServiceProvider = loggingService
            )

            // Reports the design-dimension flag from UI preferences and the currently bound entity
            // to image loading.
            val productImageDimensionStorage = object : ProductImageDimensionStorage {
                override fun useDesignDimension(): Boolean =
                    uiSharedPreferencesLazy.value.isUseDesignDimensionForImage

                override fun getEntity(): LegoProductEntity? = productEntity
            }

            // The chronometer and tracking logger are passed as suppliers, so they are read at use
            // time. Each promotion timer that is built is also stored in the entity's state under
            // PROMOTION_TIMER. UI attributes are keyed as "loggingKey.attributeKey", e.g. "price"
            // and "color" give "price.color". The protocol is set only for unified rows and is
            // null otherwise.
            return DependenciesProviderImpl(
                commonGsonProvider = EntryPointAccessors.fromApplication<CommonUiModuleEntryPoint>(itemContext)
                    .getCommonGsonProvider(),
                rdsExtensionServiceProvider = rdsExtensionServiceProvider,
                actionHandlerService = null,
                cartStateStream = createCartObserverSupplier(),
                chronometer = {
                    chronometer
                },
                promotionTimerInfoProvider = { rdsData ->
                    toPromotionTimerInfo(rdsData).also { timer ->
                        productEntity?.addState(StateKey.PROMOTION_TIMER, timer)
                    }
                },
                adultImageOptInProxy = adultImageOptInLazy.value,
                tooltipStateProxy = tooltipStateLazy.value,
                trackUiAttribute = { loggingKey, attributeKey, attributeValue ->
                    productEntity?.uIAttributeParams?.put("$loggingKey.$attributeKey", attributeValue)
                },
                crashlyticsWrapper = crashlyticsWrapper,
                trackingLoggerProvider = { trackingLoggerLazy.value },
                protocol = if (isUnifiedProtocol) Protocol.UNIFIED_PROTOCOL.INSTANCE else null,
                useUnifiedProtocol = isUnifiedProtocol,
                productImageDimensionStorage = productImageDimensionStorage,
            )
        }

        // Maps the RDS promotion timer data onto the list promotion timer model
        private fun toPromotionTimerInfo(vo: RdsPromotionTimerInfoVO): PromotionTimerInfoVO {
            // A missing radius or width becomes 0; one radius value is used for all four corners,
            // e.g. 8 gives CornerRadius(8, 8, 8, 8).
            val borderRadius = vo.style?.border?.radius ?: 0
            val border = BorderVO(
                vo.style?.border?.width?.toFloat() ?: 0f,
                borderRadius,
                CornerRadius(borderRadius, borderRadius, borderRadius, borderRadius),
                vo.style?.border?.color
            )
            val style = PromotionTimerStyleVO(
                background = vo.style?.backgroundColor,
                border = border,
                fontWeight = vo.style?.fontWeight
            )
            // The countdown start uses the entity's create time when one is available, otherwise
            // the current elapsed-realtime clock; no left timer text spec is set.
            return PromotionTimerInfoVO(
                countdownMillis = vo.countDownMillis,
                prefixTitle = vo.prefixTitle,
                suffixTitle = vo.suffixTitle,
                timerStyle = style,
                benefitType = vo.benefitType,
                leftTimerTextSpec = null,
                logging = DisplayItemExtractUtil.toLoggingFromObject(vo.logging),
                createTime = productEntity?.getCreateTime() ?: SystemClockProvider.elapsedRealtime(),
                applySystemFontSize = vo.applySystemFontSize
            )
        }

        /**
         * Returns a lambda rather than a stream, so the vendorItemId lookup runs each time the
         * supplier is invoked and follows the entity bound then.
         */
        private fun createCartObserverSupplier() = {
            (productEntity?.displayItem?.get("vendorItemId") as? String)
                ?.let { cartStateLazy.value?.observeCartState(it) }
        }

        override fun onBindPayload(
            itemList: MutableList<out Any?>,
            position: Int,
            parameter: String?,
            entity: CommonListEntity?
        ) {
            // Runs the base payload handling first, then records whether the list entity is a
            // modular widget.
            super.onBindPayload(itemList, position, parameter, entity)
            isModularWidget = entity is ModularWidgetEntity
        }

        /**
         * Clears tooltips, rebinds events, then binds the entity's data through the holder; the
         * post-bind mark runs only when the entity has data.
         */
        override fun bindItem(entity: LegoProductEntity?) {
            (root as LegoContainerView).markPreBind()
            // Tooltip views left in the recycled container by a previous entity are removed before
            // the new bind.
            removeTooltipViews(root)

            // Events are rebound only for an entity with a non-empty event list; the earlier
            // subscription is disposed first, so handlers for the previous entity stop firing.
            if (entity?.events?.isNotEmpty() == true) {
                compositeDisposable?.dispose()
                // Reading eventProcessingService forces the dependencies provider to be built on
                // the first bind that has events.
                val disposable = EntityLevelEventBinderHandler(dependenciesProviderLazy.value.eventProcessingService)
                    .bindEvents(root, entity.events)
                compositeDisposable = disposable
                // The same disposable is kept on the container so code holding only the view can
                // reach it.
                root.compositeDisposable = disposable
            }

            // Set on every bind, including binds with null data, so the container always carries
            // the provider.
            root.dependenciesProvider = dependenciesProviderLazy.value

            // A null entity or null data binds nothing, leaves productEntity pointing at the
            // previous entity, and skips markPostBind.
            entity?.data?.let {
                productEntity = entity
                // The tooltip proxy, when present, is given this entity's search id before the
                // bind.
                tooltipStateLazy
                    .value
                    ?.updateSearchId(entity.searchId)

                // Only the data and the entity's event are filled; the other LegoData slots are
                // null.
                val legoData = LegoData(
                    it,
                    null,
                    null,
                    productEntity?.event,
                    null,
                    null,
                )
                // Copies the property into a local so the null check below smart-casts it.
                val holder = holder

                if (holder != null) {
                    // Unified rows get an action handler bound to this particular LegoData; other
                    // rows use the shared provider unchanged.
                    if (isUnifiedProtocol) {
                        val extensionServiceProvider = RdsCustomExtensionServiceProvider(
                            dependenciesProviderLazy.value.rdsExtensionServiceProvider
                        )
                        // Fetches the action service already registered under
                        // RDS_SERVICE_ACTION_HANDLE so the wrapper below can delegate to it.
                        val actionHandleService = extensionServiceProvider.get(
                            RDS_SERVICE_ACTION_HANDLE
                        )
                        // Replaces that entry with a wrapper around the same handler, so actions
                        // from this bind carry this row's LegoData.
                        extensionServiceProvider.putService(
                            RDS_SERVICE_ACTION_HANDLE,
                            LegoDataActionHandleServiceWrapper.create(legoData, actionHandleService.asUActionHandler())
                        )
                        // A fresh provider per bind combines the shared dependencies with the
                        // customized extensions, leaving the lazily built provider unchanged for
                        // later binds.
                        DependenciesProviderImpl(
                            dependenciesProviderLazy.value,
                            extensionServiceProvider
                        ).let {
                            DataBinderViewHolder(holder, it)
                        }.bindLegoData(legoData)
                    } else {
                        // Non-unified rows bind directly with the shared dependencies provider.
                        DataBinderViewHolder(holder, dependenciesProviderLazy.value).bindLegoData(legoData)
                    }
                } else {
                    // Reached when createViewHolder produced no holder; each bind then only logs,
                    // with the entity attached.
                    crashlyticsWrapper.logException(BrickEntityException.MissingLayoutMap.fromLegoEntity(entity))
                }
                (root as? LegoContainerView)?.markPostBind()
            }
        }
    }
}
