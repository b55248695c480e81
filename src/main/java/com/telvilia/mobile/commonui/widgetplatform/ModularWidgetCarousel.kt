/*
 * Shows the items of a modular widget section as a horizontally scrolling RecyclerView, either as
 * a single-row list or as a horizontal grid with several rows. Each bind call stores the widget
 * ids and section, picks the layout manager, hands the items to the shared list adapter, then
 * rebuilds item decorations and the footer and restores a saved scroll offset. The offset is kept
 * on the section data object through a ScrollPositionKeeper callback, so when that same data is
 * bound again the list returns to where it was. Under an A/B test, a scroll listener logs item
 * impressions whenever scrolling stops, using the ids and section stored at bind time, which
 * detaching the view clears.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.modularwidget.LayoutParamsVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.ModularCarouselSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.ModularProductCarouselSectionVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLoggerProxy
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.manuallymeasurable.ManuallyMeasurableCommonListAdapter
import com.telvilia.mobile.commonui.widget.manuallymeasurable.ManuallyMeasurableCommonListAdapterHelper
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper
import com.telvilia.mobile.commonui.widget.reco.VisibleVisibleEntityCollector
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.CarouselItemDecoration
import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo
import com.telvilia.mobile.commonui.widget.util.getGridVisibleEntities
import com.telvilia.mobile.commonui.widgetplatform.util.PreMeasureListView
import com.telvilia.mobile.commonui.widgetplatform.util.PreMeasureListener
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper
import dagger.hilt.android.EntryPointAccessors

/**
 * Horizontal list that shows the items of a modular carousel section.
 */
class ModularWidgetCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), PreMeasureListView {
    /**
     * Handles pre-measuring of the item list; it is built with this view so it can call back into
     * the PreMeasureListView overrides below.
     */
    private val preMeasureListener: PreMeasureListener = PreMeasureListener(this)
    /**
     * Created anew by startScrollKeeper on each bind that enables restore; its callback writes
     * positions into that bind's section data.
     */
    private var scrollPositionKeeper: ScrollPositionKeeper? = null
    /**
     * Set by updateScrollRestore and read right after by restoreIfNeeded; the binds here only ever
     * set it to true, so a bind that skips enableScrollRestore's cases keeps the previous value.
     */
    private var scrollRestoreEnabled: Boolean = false
    private var itemDecoration: CarouselItemDecoration? = null
    /**
     * Both ids and the section are set on bind and cleared on detach, so impression logging after
     * detach finds no section and skips the reco log.
     */
    private var loggingUniqueId: String? = null
    private var uniqueId: String? = null
    private var section: ModularSectionVO<*>? = null
    /**
     * Chosen once in init and reused across all binds; decorations and footers are swapped per
     * bind, but the adapter instance never changes.
     */
    private val listAdapter: CommonListAdapter
    /**
     * These lazies resolve through findModuleContainer on first use rather than at construction,
     * and their values may be null, so every use goes through a safe call.
     */
    private val productUnitLoggerProxyLazy: Lazy<ProductUnitImpressionLoggerProxy?>
    private val recoLoggingHelperLazy: Lazy<RecoLoggingHelper?>
    private val visibleEntityCollector: VisibleVisibleEntityCollector
    private val trackingLoggerLazy: Lazy<TrackingLogger?>
    private val scrollListener: OnScrollListener

    /**
     * Recomputed on each read from the adapter's currently visible grid entities, so each access
     * reflects the scroll position at that moment.
     */
    private val extractVisibleCommonEntities: List<VisibleEntityInfo>
        get() = getGridVisibleEntities(listAdapter, loggingUniqueId)

    init {
        val commonModuleEntryPoint =
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        val commonUiEntryPoint =
            EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
        // FeatureControl.runFeature picks between a manually measurable adapter attached to this
        // view and a plain adapter from the injected factory; the result is forced non-null.
        listAdapter = FeatureControl.runFeature(
            "ECFS-69615/ModularWidgetCarousel/applyViewMeasurementHelper",
            {
                createListAdapter(commonUiEntryPoint, commonModuleEntryPoint, this)
            },
            {
                createCommonListAdapter(commonUiEntryPoint)
            })!!
        productUnitLoggerProxyLazy = createLazy(
            ProductUnitImpressionLoggerProxy::class,
            null,
            null,
            { findModuleContainer() },
            null
        )
        recoLoggingHelperLazy =
            createLazy(RecoLoggingHelper::class, null, null, { findModuleContainer() }, null)
        // Passed to the reco logger so it can pull the visible entities itself when it decides to
        // log, instead of receiving a fixed list.
        visibleEntityCollector = object : VisibleVisibleEntityCollector {
            override fun collectVisibleEntities() = extractVisibleCommonEntities
        }
        trackingLoggerLazy =
            createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
        // Runs before scrollListener is assigned; attachAdapter only touches listAdapter, which is
        // already set at this point.
        attachAdapter()
        scrollListener = object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Impressions are logged only when the list comes to rest, so items merely flung
                // past are not counted, and only when the exposure test reports B.
                when (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    isB(CommonABTestMap.TC_CAROUSEL_ITEM_EXPOSURE)) {
                    true -> onScrollIdle()
                    else -> {}
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        }
    }

    /**
     * Pre-measuring lays items out against the full screen width, regardless of this view's actual
     * width or margins.
     */
    override fun getFixedWidth(): Int {
        return DeviceInfoUtil.getScreenWidth(context)
    }

    override fun applyMaxHeight(maxHeight: Int) {
        val lp = layoutParams ?: return
        // The measured height covers item content only, so vertical padding is added on top; with
        // no layout params yet, nothing changes.
        lp.height = maxHeight + paddingTop + paddingBottom

        layoutParams = lp
    }

    /**
     * In a horizontal GridLayoutManager the span count is the number of rows, so columnCount here
     * sets how many items stack vertically; 1 or less gives a plain linear list.
     */
    fun setColumnCount(columnCount: Int, fillLastRow: Boolean) {
        layoutManager = if (columnCount > 1) {
            GridLayoutManager(context, columnCount, RecyclerView.HORIZONTAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        if (layoutManager !is GridLayoutManager) return
        (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // the last item fills the rest of its row when a footer follows
                return if (position == (adapter?.itemCount ?: 0) - 1 && fillLastRow) {
                    // With columnCount 2 and 5 items, the last position 4 sits at span 4 % 2 = 0
                    // and gets 2 - 0 = 2 spans, filling its column; with 4 items, position 3 gets
                    // 2 - 1 = 1. Earlier items all take one span, so the modulo equals the span
                    // index.
                    columnCount - position % columnCount
                } else {
                    1
                }
            }
        }
    }

    override fun getListAdapter(): CommonListAdapter {
        return listAdapter
    }

    /**
     * Order matters: the layout manager and items are set before decorations, and the scroll
     * keeper is created before the restore that uses it.
     */
    fun bindCarouselData(
        carouselDataModel: ModularCarouselSectionVO,
        widgetEntity: ModularWidgetEntity
    ) {
        uniqueId = widgetEntity.uniqueId
        loggingUniqueId = widgetEntity.loggingUniqueId
        section = carouselDataModel

        // Missing row count falls back to a single row, giving a linear list.
        val rowCount = carouselDataModel.data?.rowCount ?: 1
        val listFooterVO: HeaderVO? =
            carouselDataModel.data?.listFooter

        setColumnCount(
            rowCount,
            listFooterVO != null
        )

        // With no item list the adapter keeps whatever it held from the previous bind.
        carouselDataModel.data?.items?.let {
            listAdapter.setAnchorEntity(widgetEntity)
            listAdapter.setAndNotify(it)
        }

        when (isB(CommonABTestMap.TC_CAROUSEL_ITEM_EXPOSURE)) {
            true -> {
                // Removing first keeps the listener registered only once when the same view is
                // bound again.
                removeOnScrollListener(scrollListener)
                addOnScrollListener(scrollListener)
            }

            else -> {}
        }

        when (isB(CommonABTestMap.DEAL_WIDGET_TC)) {
            true -> {
                val itemStyle: String? =
                    carouselDataModel.data?.itemDecorations?.itemHeightStyle

                // Only the USE_MAX_ITEM_HEIGHT style fixes the carousel height; other styles leave
                // the height as it was.
                when (itemStyle == "USE_MAX_ITEM_HEIGHT") {
                    true -> {
                        val maxHeight = carouselDataModel.data?.maxItemHeight ?: 0
                        // A known max height is written directly, without the padding that
                        // applyMaxHeight adds; zero or a missing value falls back to measuring the
                        // items.
                        when (maxHeight != 0) {
                            true -> {
                                val lp = layoutParams
                                lp.height = maxHeight
                                layoutParams = lp
                            }

                            else -> {
                                preMeasureListener.preMeasureList(carouselDataModel.data, context)
                            }
                        }
                    }

                    else -> {}
                }
            }
            else -> {}
        }

        // Decorations also install or clear the list footer, so this runs after the items are set.
        applyItemDecorations(carouselDataModel)
        enableScrollRestore(carouselDataModel)
        restoreIfNeeded(carouselDataModel, scrollRestoreEnabled)
    }

    /**
     * Product carousels always use COLUMN_COUNT, so they always lay out as a single-row linear
     * list.
     */
    fun bindProductCarouselData(
        carouselDataModel: ModularProductCarouselSectionVO,
        widgetEntity: ModularWidgetEntity
    ) {
        uniqueId = widgetEntity.uniqueId
        loggingUniqueId = widgetEntity.loggingUniqueId
        section = carouselDataModel
        setColumnCount(COLUMN_COUNT, carouselDataModel.data?.listFooter != null)
        carouselDataModel.data?.productEntities?.let {
            listAdapter.setAnchorEntity(widgetEntity)
            listAdapter.setAndNotify(it)
        }
        when (isB(CommonABTestMap.TC_CAROUSEL_ITEM_EXPOSURE)) {
            true -> {
                removeOnScrollListener(scrollListener)
                addOnScrollListener(scrollListener)
            }

            else -> {}
        }
        // The only call passes no ActionHandleService, so any footer here uses the section's more
        // link.
        applyProductDecorations(carouselDataModel, null)
        enableScrollRestore(carouselDataModel)
        restoreIfNeeded(carouselDataModel, scrollRestoreEnabled)
    }

    /**
     * The listener is removed only under the same test condition that added it; the stored ids and
     * section are dropped so nothing logs against stale data.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        when (isB(CommonABTestMap.TC_CAROUSEL_ITEM_EXPOSURE)) {
            true -> {
                removeOnScrollListener(scrollListener)
            }

            else -> {}
        }

        loggingUniqueId = null
        uniqueId = null
        section = null
    }

    fun attachAdapter() {
        adapter = listAdapter
    }

    /**
     * Product carousels keep their scroll position only for the three listed view types; every
     * plain carousel keeps it.
     */
    private fun enableScrollRestore(carouselDataModel: ModularSectionVO<*>) {
        when (carouselDataModel) {
            is ModularProductCarouselSectionVO -> {
                when (resolveCommonViewType(carouselDataModel.resource)) {
                    CommonViewType.HORIZONTAL_LIST_PRODUCT_LABEL_SELECTABLE,
                    CommonViewType.HORIZONTAL_LIST_PAST_PURCHASE_MULTIPLE,
                    CommonViewType.RDS_CAROUSEL -> {
                        updateScrollRestore(true, carouselDataModel)
                    }

                    else -> {}
                }
            }

            is ModularCarouselSectionVO -> {
                updateScrollRestore(true, carouselDataModel)
            }

            else -> {}
        }
    }

    /**
     * Dp values from the section's spacing are converted to pixels, and each missing one becomes
     * 0.
     */
    private fun applyItemDecorations(carouselDataModel: ModularCarouselSectionVO) {
        val divider = carouselDataModel.data?.itemDecorations?.divider
        val space =
            carouselDataModel.data?.itemDecorations?.space

        // Clearing first stops decorations from piling up when a recycled view is bound again.
        clearItemDecorations()

        // With neither divider nor spacing, the method returns before applyListFooter, so the
        // footer is left as the previous bind set it.
        if (divider == null && space == null) {
            return
        }

        val startSpacing = space?.start?.let {
            Dp.toPixels(
                it,
                context
            )
        } ?: 0
        val endSpacing = space?.end?.let {
            Dp.toPixels(
                it,
                context
            )
        } ?: 0
        val itemSpacing = space?.itemSpacing?.let {
            Dp.toPixels(it, context)
        } ?: 0
        val rowSpacing = space?.rowSpacing?.let {
            Dp.toPixels(it, context)
        } ?: 0
        // The divider setting, which may be null, is turned into the decoration's drawing style.
        val style = CarouselItemDecoration.parseStyle(divider)

        itemDecoration = CarouselItemDecoration(
            context,
            startSpacing,
            endSpacing,
            itemSpacing,
            rowSpacing,
            style
        )

        addItemDecoration(itemDecoration!!)

        applyListFooter(carouselDataModel.data?.listFooter, null)
    }

    /**
     * Decoration choice follows the resolved view type; types not listed get no decoration and
     * leave the footer unchanged.
     */
    private fun applyProductDecorations(
        carouselDataModel: ModularProductCarouselSectionVO,
        actionHandleService: ActionHandleService?
    ) {

        clearItemDecorations()

        when (resolveCommonViewType(carouselDataModel.resource)) {
            CommonViewType.HORIZONTAL_LIST_PRODUCT_LABEL_SELECTABLE,
            CommonViewType.HORIZONTAL_LIST_PAST_PURCHASE_MULTIPLE -> {
                addItemDecoration(GrayVerticalItemDecoration(context))
                applyListFooter(carouselDataModel.data?.listFooter, null)
            }

            CommonViewType.RDS_CAROUSEL -> {
                addItemDecoration(GrayVerticalItemDecoration(context))

                // Only RDS carousels get 4 dp of horizontal padding; other types keep the current
                // padding.
                setPaddingRelative(4.dpToPixels(context), 0, 4.dpToPixels(context), 0)

                applyListFooter(carouselDataModel.data?.listFooter, actionHandleService)
            }

            CommonViewType.HORIZONTAL_LIST_PAST_PURCHASE_SINGLE,
            CommonViewType.HORIZONTAL_LIST_PAST_PURCHASE_DOUBLE -> {
                // Past-purchase single and double layouts get padding decoration and no footer
                // handling.
                addItemDecoration(PaddingItemDecoration(context))
            }

            else -> {}
        }
    }

    /**
     * A given action service takes precedence and sends a SeeMore action; otherwise the click
     * opens the footer's more-link URL. With no listener or no more link the footer is removed.
     */
    private fun applyListFooter(
        listFooterVO: HeaderVO?,
        actionHandleService: ActionHandleService?
    ) {
        val onClickListener = actionHandleService?.let { service ->
            View.OnClickListener { view -> handleSeeMore(service, this, view) }
        } ?: run {
            createMoreLinkListener(listFooterVO)
        }

        when {
            onClickListener != null -> {
                when {
                    listFooterVO == null || listFooterVO.moreLink == null -> clearListFooter()
                    else -> {
                        // A CAROUSEL_MORE_LINK view type selects the RDS footer; any other value
                        // uses the common horizontal footer with 0 passed as its second argument.
                        val factory: CommonViewHolderFactory<CommonListEntity> =
                            when (listFooterVO.viewType == "CAROUSEL_MORE_LINK") {
                                true -> {
                                    RdsHorizontalFooterVHFactory(
                                        onClickListener,
                                        listFooterVO
                                    )
                                }

                                else -> {
                                    CommonHorizontalFooterVHFactory(
                                        onClickListener,
                                        0,
                                        listFooterVO
                                    )
                                }
                            }
                        setListFooterVHFactory(factory)
                    }
                }
            }

            else -> clearListFooter()
        }
    }

    /**
     * If the attached adapter is not a CommonListAdapter, the footer call is skipped.
     */
    private fun setListFooterVHFactory(factory: CommonViewHolderFactory<CommonListEntity>) {
        (adapter as? CommonListAdapter)?.setFooterViewFactory(factory)
    }

    /**
     * Removing index 0 repeatedly empties the list, since each removal shifts the remaining
     * decorations down.
     */
    private fun clearItemDecorations() {
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    }

    private fun clearListFooter() {
        (adapter as? CommonListAdapter)?.removeAllFooterViewFactory()
    }

    /**
     * A null data object leaves restore flagged as enabled but creates no new keeper, so any
     * earlier keeper stays in place.
     */
    private fun updateScrollRestore(restore: Boolean, scrollPositionData: ScrollPositionData?) {
        scrollRestoreEnabled = restore
        when (restore) {
            true -> {
                startScrollKeeper(scrollPositionData ?: return)
            }

            else -> {
                clearScrollKeeper()
            }
        }
    }

    private fun startScrollKeeper(scrollPositionData: ScrollPositionData) {
        scrollPositionKeeper = ScrollPositionKeeper(this)
        // Each scroll position the keeper reports is stored on the section data, so it outlives
        // this view's binding.
        scrollPositionKeeper?.scrollCallback = { setScrollPositionValue(scrollPositionData, it) }
    }

    private fun clearScrollKeeper() {
        scrollPositionKeeper = null
    }

    /**
     * Called after items and the keeper are in place, so the restored offset applies to the
     * current list.
     */
    private fun restoreIfNeeded(scrollPositionData: ScrollPositionData, restore: Boolean) {
        if (restore) {
            restoreScrollPosition(scrollPositionData, null)
        }
    }

    private fun restoreScrollPosition(
        scrollPositionData: ScrollPositionData?,
        listener: ScrollPositionKeeper.OnRestorePositionListener?
    ) {
        // A data object with no saved position restores to 0; without a keeper nothing happens.
        scrollPositionKeeper?.restorePosition(scrollPositionData?.scrollPosition ?: 0, listener)
    }

    private fun onScrollIdle() {
        logImpressions()
    }

    private fun logImpressions() {
        // Snapshot taken once, before logging, and handed to the product-unit logger; the reco
        // logger reads its own through the collector.
        val visibleEntities = extractVisibleCommonEntities
        // The reco impression log needs the section's logging info and is skipped when the section
        // or its logging is missing.
        section?.resource?.logging?.let { loggingVO ->
            recoLoggingHelperLazy.value
                ?.logWidgetItemImpressedIfNotYet(
                    loggingVO,
                    uniqueId,
                    visibleEntityCollector
                )
        }
        productUnitLoggerProxyLazy.value?.get()?.recordImpressionFor(visibleEntities)
    }

    /**
     * Returns a listener only when the footer has a more link with a URL; otherwise null, which
     * makes applyListFooter drop the footer.
     */
    private fun createMoreLinkListener(listFooterVO: HeaderVO?): View.OnClickListener? {
        if (listFooterVO?.moreLink != null) {
            listFooterVO.moreLink?.url?.let { url ->
                val loggingVO = listFooterVO.moreLink?.loggingVO
                return View.OnClickListener { view ->
                    handleMoreLinkClick(this, loggingVO, url, view)
                }
            }
        }

        return null
    }

    companion object {
        /**
         * Span count used for product carousels; a value of 1 selects LinearLayoutManager in
         * setColumnCount.
         */
        private const val COLUMN_COUNT: Int = 1

        /**
         * The carousel fills the parent width and wraps its height; each margin side is converted
         * from the layout VO and becomes 0 when absent.
         */
        fun createCarousel(inContext: Context, vo: LayoutParamsVO?): ModularWidgetCarousel {
            val carousel = ModularWidgetCarousel(inContext)
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(
                vo?.margin?.startToPx(inContext) ?: 0,
                vo?.margin?.topToPx(inContext) ?: 0,
                vo?.margin?.endToPx(inContext) ?: 0,
                vo?.margin?.bottomToPx(inContext) ?: 0
            )
            carousel.layoutParams = lp
            return carousel
        }

        private fun createListAdapter(
            uiEntryPoint: CommonUiModuleEntryPoint,
            moduleEntryPoint: CommonModuleEntryPoint,
            self: ModularWidgetCarousel
        ): CommonListAdapter {
            val adapter = ManuallyMeasurableCommonListAdapter(
                uiEntryPoint.commonViewTypeStore,
                uiEntryPoint.dynamicCommonVHFactoryManager,
                moduleEntryPoint.crashlytics
            )

            // The helper's attachTo wires the measurable adapter to this carousel and its result
            // becomes the adapter stored in init.
            return with(ManuallyMeasurableCommonListAdapterHelper) { adapter.attachTo(self, uiEntryPoint.commonViewTypeStore) }
        }

        private fun createCommonListAdapter(uiEntryPoint: CommonUiModuleEntryPoint): CommonListAdapter {
            return uiEntryPoint.commonListAdapterFactory.create()
        }

        /**
         * Writes the keeper's reported position into the data that restoreScrollPosition reads on
         * the next bind.
         */
        private fun setScrollPositionValue(scrollPositionData: ScrollPositionData, value: Int) {
            scrollPositionData.scrollPosition = value
        }

        /**
         * Sends a SeeMore action through the service using the carousel's context; the clicked
         * view is not used.
         */
        private fun handleSeeMore(actionHandleService: ActionHandleService, self: ModularWidgetCarousel, view: View?) {
            actionHandleService.handleAction(self.context, ActionVO<Any>("SeeMore"))
        }

        private fun handleMoreLinkClick(self: ModularWidgetCarousel, loggingVO: LoggingVO?, url: String, view: View?) {
            // Without an enclosing activity the click does nothing, not even logging.
            val activity = ActivityUtil.findActivity(self.context) ?: return
            val commonEntryPoint =
                EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint::class.java)
            val schemeHandler = commonEntryPoint.schemeHandler
            val trackingLogger = self.trackingLoggerLazy.value
            ViewEventLogHelper.logClickAction(trackingLogger, view!!, loggingVO)
            // The click is logged first, so an invalid URL is still logged but not opened.
            if (UrlUtil.isValidUrl(url)) {
                schemeHandler.handleUrl(activity, url)
            }
        }
    }
}
