/*
 * Renders one product unit entity through a dynamic layout whose leaf items are built by a
 * ProductUnitDynamicViewItemProcessor. bindProductUnit runs prepareEntity, then the base
 * bindEntity, then asks the error monitor to report missing children. prepareEntity pushes the
 * entity into the view model, the leaf processor, the error reporter, the layout params and the
 * click handling. A countdown event from the ProductUnitViewModel repeats that preparation and
 * then refreshes the targets with new items instead of rebinding fully. The navigator, module
 * store, view model and holder cache come in through setters; the module store is read while
 * preparing and again whenever a holder configuration is built.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaDeleteDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaQuantityPickerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.dynamicview.DynamicViewItemType
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.toVitaminEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.ProductUnitViewModel
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.LegoExtensionServiceProviderInstance
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.ProductUnitDynamicViewBinderFetcher
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.ViewBinderFetcher
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.DefaultContainerButtonViewItemHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.ProductUnitDynamicViewItemProcessor
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.QatcCtaDeleteHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.QatcCtaHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.QatcCtaQuantityPickerHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.QatcHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LeafHolderConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.monitor.DynamicViewErrorMonitor
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetCarousel
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.rds.carousel.ProductListSection
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewHolderCache
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import dagger.hilt.android.EntryPointAccessors
import kotlin.Lazy

/**
 * Leaf holders are configured with a ProductUnitDynamicViewItemProcessor, which is what the casts
 * of dynamicViewItemProcessor in this class expect to find.
 */
class DynamicTemplateProductUnitWidget(
    context: Context,
    legoPieceVO: LegoPieceVO<*>
) : LegoPieceDynamicLayout<RdsProductUnitWidgetEntity>(
    context = context,
    legoPieceVO = legoPieceVO,
    config = LegoDOMConfig(
        viewHolderTypeManager = ViewHolderTypeManagerImpl(),
        initializer = {
            putFactoryConfig(
                ViewType.LEAF,
                LeafHolderConfig(ProductUnitDynamicViewItemProcessor())
            )
        })
) {

    init {
        // The ripple foreground is drawn over the whole unit, so touch feedback covers all of its
        // child views.
        setForeground(getDrawableSafely(context, R.drawable.ripple_list_item_bg))
    }

    // When this is set, its countdown events re-run preparation and target updates for this view.
    private var productUnitViewModel: ProductUnitViewModel? = null

    // Lazy, so the navigator is resolved only inside the fallback click listener, which is used
    // when the entity has no action.
    private var listItemEntityNavigator: Lazy<out ListItemEntityNavigator>? = null
    // Supplies the image loader service and the configuration for container-button and Qatc
    // holders; the configuration lambda reads it each time it runs, not when the lambda is
    // created.
    private var productScopedModuleStore: ProductScopedModuleStore? = null
    // Receives the current entity on each preparation while product-unit monitoring is enabled.
    private val errorReporter = DynamicTemplateProductUnitErrorReporter()
    // Checks the children under MONITORED_KEYS; getErrorMonitor hands it out only while the
    // monitoring flag is on.
    private val errorMonitor = DynamicViewErrorMonitor(
        mandatoryChildDataKeyList = MONITORED_KEYS,
        reporter = errorReporter
    )

    // Copies the product, item and vendor item ids from metaDataVO into the mandatory map of the
    // "17263" click schema, changing loggingVO in place before it is passed to bindClickAction. It
    // returns early without changes when loggingVO, that schema or metaDataVO is null.
    private fun addFeedLoggingParams(loggingVO: LoggingVO?, entity: RdsProductUnitWidgetEntity) {
        if (loggingVO == null) return
        var currentItemRank: Any? = null
        val loggingVOC = loggingVO.loggingBypass?.clickSchemas?.find {
            it.id == "17263"
        } ?: return
        val pdpLoggingVO = entity.metaDataVO ?: return
        // When several other schemas carry "rank", the last one wins; for example, schemas [A rank
        // 3, "17263", B rank 5] give feedItemRank 5.
        loggingVO.loggingBypass?.clickSchemas?.forEach { eventModel ->
            if (eventModel.id != "17263" && eventModel.mandatory.containsKey(
                    "rank"
                )
            ) {
                currentItemRank = eventModel.mandatory["rank"]
            }
        }
        loggingVOC.mandatory["feedProductId"] = pdpLoggingVO.productId
        loggingVOC.mandatory["feedItemId"] = pdpLoggingVO.itemId
        loggingVOC.mandatory["feedVendorItemId"] = pdpLoggingVO.vendorItemId
        // feedItemRank is written only when another schema supplied a rank, so an earlier value
        // stays in place otherwise.
        currentItemRank?.let {
            loggingVOC.mandatory["feedItemRank"] = it
        }
    }

    // Captures the entity for cart UI state; the first matching branch decides, so an item that
    // matches several of these types gets the earliest configuration.
    private fun createConfigurationProvider(
        entity: RdsProductUnitWidgetEntity
    ): (DynamicViewItemVO<*>) -> DynamicViewItemConfiguration? {
        return { dynamicViewItemVO ->
            when {
                dynamicViewItemVO is QatcCtaDeleteDynamicViewItemVO -> {
                    QatcCtaDeleteHolder.QatcCtaDeleteConfiguration(entity.uiState?.cartUiState)
                }

                dynamicViewItemVO is QatcCtaQuantityPickerDynamicViewItemVO -> {
                    QatcCtaQuantityPickerHolder.QatcCtaQuantityPickerConfiguration(entity.uiState?.cartUiState)
                }

                dynamicViewItemVO is ContainerButtonDynamicViewItemVO -> {
                    // Only the RDS_CONTAINER_BUTTON type string gets the default container
                    // configuration; any other container-button type is configured as a Qatc CTA.
                    when (dynamicViewItemVO.type) {
                        DynamicViewItemType.RDS_CONTAINER_BUTTON.typeName -> {
                            DefaultContainerButtonViewItemHolder.ContainerButtonConfiguration(productScopedModuleStore)
                        }
                        else -> {
                            QatcCtaHolder.QatcCtaConfiguration(productScopedModuleStore, entity)
                        }
                    }
                }

                dynamicViewItemVO is QatcDynamicViewItemVO -> {
                    QatcHolder.QatcConfiguration(productScopedModuleStore, entity)
                }

                else -> {
                    // Items of any other type get no configuration.
                    null
                }
            }
        }
    }

    // Used by countdown events: it re-runs preparation and then refreshes only the given items
    // instead of calling bindEntity.
    private fun bindWithItems(entity: RdsProductUnitWidgetEntity, items: List<Any?>?) {
        prepareEntity(entity)
        updateTargets(entity, items)
    }

    private fun handleEntityAction(entity: RdsProductUnitWidgetEntity) {
        val loggingVO = entity.loggingVO
        // Feed ids are added only for the B group of the carousel exposure test.
        if (isB(CommonABTestMap.TC_CAROUSEL_ITEM_EXPOSURE)) {
            addFeedLoggingParams(loggingVO, entity)
        }
        val action = entity.action
        // An entity action is bound through bindClickAction; without one, a throttled listener
        // records the exposure visit and lands via the navigator, and with no navigator set the
        // click only records the visit.
        if (action != null) {
            bindClickAction(
                action,
                loggingVO,
                null,
                extensionServiceProvider = RdsExtensionServiceProvider.getInstance()
            )
        } else {
            WidgetUtil.setThrottledClickListener(this) {
                entity.exposureStrategyVO?.let {
                    EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                        .exposurePresenter.recordVisit(it)
                }
                listItemEntityNavigator?.value?.landing(entity.toVitaminEntity(), this)
            }
        }
    }

    // Only grows the parent's minimum height, never shrinks it. The check is repeated inside post
    // because measuredHeight may change before the runnable executes. For example, a parent
    // minimum of 300 and a measured 420 give 420; a later measure of 380 leaves it at 420.
    private fun ensureMinimumHeight(view: View) {
        if (measuredHeight > view.minimumHeight) {
            post {
                if (measuredHeight > view.minimumHeight) {
                    view.minimumHeight = measuredHeight
                }
            }
        }
    }

    // A new fetcher is created on each call.
    override fun getBinderFetcher(): ViewBinderFetcher<in RdsProductUnitWidgetEntity> = ProductUnitDynamicViewBinderFetcher()
    override fun getErrorMonitor(): DynamicViewErrorMonitor? {
        return if (CommonABTest.isProductUnitMonitoringEnabled()) errorMonitor else null
    }

    override fun getRdsCustomExtensionServiceProvider(): RdsExtensionServiceProvider? {
        // Returns null when the module store, the requester, its lazy value or the handle service
        // is absent.
        return productScopedModuleStore?.imageLoadRequester?.value?.imageLoaderHandleService?.let {
            LegoExtensionServiceProviderInstance.createImageLoaderProvider(it)
        }
    }

    /**
     * An AT_MOST height bound is replaced by a very large AT_MOST bound so the content can measure its full height;
     * inside a carousel parent the parent's minimum height is then raised to this view's measured height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // MAX_VALUE shr 2 (536870911) is large yet still fits in the 30-bit size field of a
        // MeasureSpec, whose top two bits hold the mode.
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val newHeightMeasureSpec = if (heightSpecMode == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        } else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
        // Tests the caller's original mode, so an EXACTLY or UNSPECIFIED pass never touches the
        // parent.
        if (heightSpecMode == MeasureSpec.AT_MOST
            && (parent is ProductListSection || parent is ModularWidgetCarousel)
        ) {
            ensureMinimumHeight(parent as View)
        }
    }

    // Only the countdown observers are removed; the view model reference is kept.
    fun detachViewModelObservers() {
        productUnitViewModel?.countDownState?.removeObservers(this.getOrCreateLifecycleOwner())
    }

    fun setListItemEntityNavigator(listItemEntityNavigator: Lazy<out ListItemEntityNavigator>) {
        this.listItemEntityNavigator = listItemEntityNavigator
    }

    /**
     * The leaf processor recycles and reuses its item holders through this cache.
     */
    fun setLeafHolderCache(cache: DynamicViewHolderCache?) {
        // Does nothing while there is no processor.
        dynamicViewItemProcessor?.setCache(cache)
    }

    fun setProductScopedModuleStore(productScopedModuleStore: ProductScopedModuleStore) {
        this.productScopedModuleStore = productScopedModuleStore
    }

    fun setProductUnitViewModel(viewModel: ProductUnitViewModel?) {
        productUnitViewModel = viewModel
        // Removing before observing keeps one observer per owner when the same view model is set
        // again.
        productUnitViewModel?.countDownState
            ?.removeObservers(this.getOrCreateLifecycleOwner())
        // Events whose entity is not an RdsProductUnitWidgetEntity are ignored.
        productUnitViewModel?.countDownState?.observeEvent(this.getOrCreateLifecycleOwner()) { (entity, items) ->
            if (entity is RdsProductUnitWidgetEntity) {
                bindWithItems(entity, items)
            }
        }
        (dynamicViewItemProcessor as? ProductUnitDynamicViewItemProcessor)?.setViewModel(productUnitViewModel)
    }

    private fun updateLayoutParams(entity: RdsProductUnitWidgetEntity?) {
        if (entity == null) return

        // -9999 marks a dimension that is not set
        val itemWidth = entity.localUiState.itemWidth.takeIf { it != -9999 }
        val itemHeight = entity.localUiState.itemHeight.takeIf { it != -9999 }
        // A null (unset) dimension never equals an int, so this block runs whenever either value
        // is unset. For example, width 200 and height -9999 against params of 200x150 enter it,
        // set width 200 and keep height 150.
        if (itemHeight != layoutParams?.height || itemWidth != layoutParams?.width) {
            when {
                layoutParams == null -> {
                    // Without existing params, unset dimensions become WRAP_CONTENT.
                    layoutParams = ViewGroup.LayoutParams(
                        itemWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                        itemHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                else -> {
                    itemWidth?.let { width -> layoutParams?.width = width }
                    itemHeight?.let { height -> layoutParams?.height = height }
                }
            }
        }
    }

    // Runs before any target binding, so the processor already holds this entity's configuration
    // when holders are created or updated.
    private fun prepareEntity(entity: RdsProductUnitWidgetEntity) {

        // Bind entity into ProductUnitViewModel
        productUnitViewModel?.bindEntity(entity = entity)

        if (CommonABTest.isProductUnitMonitoringEnabled()) {
            errorReporter.setProductUnit(entity)
        }

        (dynamicViewItemProcessor as? ProductUnitDynamicViewItemProcessor)?.also {
            it.setProductUnitEntity(entity)
            it.configFactory = createConfigurationProvider(entity)
            it.setRdsExtensionServiceProvider(getRdsCustomExtensionServiceProvider())

            if (CommonABTest.isProductUnitMonitoringEnabled()) {
                it.setErrorReporter(errorReporter)
            }
        }

        updateLayoutParams(entity)

        // Click handling comes last, after the feed logging params have had a chance to be added
        // to the entity's loggingVO.
        handleEntityAction(entity)
    }

    // Preparation must come before super.bindEntity so the processor uses the new entity and its
    // configuration.
    fun bindProductUnit(entity: RdsProductUnitWidgetEntity) {
        prepareEntity(entity)
        super.bindEntity(entity)

        // Runs after binding, when the monitored children can be checked.
        getErrorMonitor()?.reportMissingChildren()
    }

    companion object {
        /**
         * Children whose absence is reported after each bindProductUnit.
         */
        private val MONITORED_KEYS = listOf("productImage", "productTitle")
    }
}
