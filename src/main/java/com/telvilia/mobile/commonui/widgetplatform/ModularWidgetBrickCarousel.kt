/*
 * Shows a modular brick carousel section as a RecyclerView. bindSection picks a layout manager
 * from the item count and the section flags, registers a Lego view-holder factory for each
 * entity's sub view type, and hands the entities to the CommonListAdapter built in init. It then
 * applies decorations, footer, background and the saved scroll position. Product impressions are
 * recorded after each layout pass, through the LayoutListener given to the custom layout managers,
 * and whenever scrolling stops. The section VO also serves as the ScrollPositionData, so the
 * position written back by ScrollPositionKeeper is what the next bind of the same VO restores.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.modularwidget.LayoutParamsVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.ModularBrickCarouselSectionVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.BrickEntityException
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLoggerProxy
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.MatchParentHeightLinearLayoutManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.SubViewTypeManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoEntityViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.util.getGridVisibleEntities
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class ModularWidgetBrickCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Width in dp, converted to pixels in configureLayoutManager; used only by bindSection's
         * default branch when the section gives no itemWidth.
         */
        const val DEFAULT_ITEM_WIDTH = 152
        /**
         * Span count of the default CustomGridLayoutManager, and the span size a lone item gets so
         * it fills a two-span grid.
         */
        const val DEFAULT_SPAN = 2

        /**
         * Builds a carousel with match-parent width and wrap-content height; each margin is
         * converted to pixels and falls back to 0 when vo or its margin is null.
         */
        fun create(inContext: Context, vo: LayoutParamsVO?): ModularWidgetBrickCarousel {
            val carousel = ModularWidgetBrickCarousel(inContext).also { carousel ->
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.setMargins(
                        vo?.margin?.startToPx(inContext) ?: 0,
                        vo?.margin?.topToPx(inContext) ?: 0,
                        vo?.margin?.endToPx(inContext) ?: 0,
                        vo?.margin?.bottomToPx(inContext) ?: 0
                    )
                }
                carousel.setLayoutParams(layoutParams)
            }

            return carousel
        }
    }

    /**
     * Holds the decoration added last; removeItemDecorations still clears every decoration on the
     * view, not just this one.
     */
    private var itemDecoration: BrickCarouselItemDecoration? = null
    /**
     * Set on each bindSection and passed to getGridVisibleEntities, which uses it to select the
     * entities reported as impressions.
     */
    private var loggingUniqueId: String? = null

    /**
     * Injected lazily and nullable; recordImpressions does nothing when it or its get() result is
     * null.
     */
    private val productUnitImpressionLoggerProxy: ProductUnitImpressionLoggerProxy? by inject()
    private val trackingLogger: TrackingLogger? by inject()

    /**
     * Attached only for the TYPE_PREMIUM_FRESH snap type and detached in onDetachedFromWindow.
     */
    private val pagerSnapHelper = FreshPremiumPagerSnapHelper()

    val layoutMapConfigurationStore: LayoutMapConfigurationStore
    private val defaultLayoutMapRepository: DefaultLayoutMapRepository
    val legoDOMConfig: LegoDOMConfig
    val deviceUser: DeviceUser
    val schemeHandler: SchemeHandler
    val exposurePresenter: ExposurePresenter
    val crashlyticsWrapper: CrashlyticsWrapper
    val commonListAdapter: CommonListAdapter

    /**
     * Every dependency is read from the Hilt entry points before initAdapter runs, because
     * initAdapter uses commonListAdapter. scrollListener is declared below, so its initializer
     * runs after this block and init must not use it.
     */
    init {
        val moduleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        val uiModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)

        layoutMapConfigurationStore = moduleEntryPoint.getLayoutMapConfigurationStore()
        defaultLayoutMapRepository = moduleEntryPoint.getDefaultLayoutMapRepository()
        legoDOMConfig = uiModuleEntryPoint.getLegoDOMConfig()
        deviceUser = moduleEntryPoint.getDeviceUser()
        schemeHandler = moduleEntryPoint.getSchemeHandler()
        exposurePresenter = moduleEntryPoint.getExposurePresenter()
        crashlyticsWrapper = moduleEntryPoint.getCrashlytics()
        commonListAdapter = uiModuleEntryPoint.commonListAdapterFactory.create()
        initAdapter()
    }

    private val scrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Impressions are recorded once scrolling has come to rest
            when (newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE.
                0 -> recordImpressions()
            }

            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Gives the adapter a fresh SubViewTypeManager and a chronometer tied to this view's lifecycle
     * owner before attaching it, so both are in place before any entities arrive.
     */
    fun initAdapter() {
        commonListAdapter.setLocalViewTypeStore(SubViewTypeManager())
        commonListAdapter.setChronometer(LifeCycleChronometer(this.getOrCreateLifecycleOwner()))
        setAdapter(commonListAdapter)
    }

    /**
     * Picks one of three managers. isLinear gives a vertical grid with DEFAULT_SPAN columns. More
     * than one row gives a horizontal grid with numberOfRows spans. Anything else gives a
     * horizontal list whose children are forced to itemWidth. Example: itemWidth 152 and
     * numberOfRows null give the list with 152dp in pixels per child. Every manager calls
     * recordImpressions after a completed layout.
     */
    fun configureLayoutManager(isLinear: Boolean, itemWidth: Int, scrollBehavior: String?, numberOfRows: Int?) {
        setLayoutManager(
            when {
                isLinear -> {
                    CustomGridLayoutManager(context = context, listener = LayoutListener {
                        recordImpressions()
                    })
                }

                numberOfRows != null && numberOfRows > 1 -> {
                    CustomGridLayoutManager(context, numberOfRows, RecyclerView.HORIZONTAL, false, LayoutListener {
                        recordImpressions()
                    })
                }

                else -> {
                    CustomMatchParentHeightLinearLayoutManager(
                        context = context,
                        itemWidth = Dp.toPixels(itemWidth, context),
                        listener = LayoutListener {
                            recordImpressions()
                        })
                }
            }
        )
        // A single item spans the whole grid
        (layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter?.itemCount ?: 0 == 1) DEFAULT_SPAN else 1
            }
        }

        // The snap helper is attached only here; no other snap type attaches one.
        if (scrollBehavior == "TYPE_PREMIUM_FRESH") {
            pagerSnapHelper.attachToRecyclerView(this)
        }
    }

    /**
     * clearOnScrollListeners removes scrollListener as well, and bindSection adds it back on the
     * next bind.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearOnScrollListeners()
        pagerSnapHelper.attachToRecyclerView(null)
    }

    /**
     * The layout manager is chosen before data is set. View-holder factories are registered before
     * setAndNotify so each entity type has a factory when it is bound. Scroll restore comes last
     * so it works on the new items.
     */
    fun bindSection(brickCarouselDataModel: ModularBrickCarouselSectionVO, widgetEntity: ModularWidgetEntity) {
        // Behind a feature flag, the same adapter is detached and reattached so the views from the
        // previous binding are removed before rebinding.
        FeatureControl.createFeature("SPE-9418") {
            clearAdapter()
        }

        setMinimumHeight(0)

        val itemCount = brickCarouselDataModel.data?.entityList?.size ?: 0

        // Example with both flags false: 1 or 2 entities use the two-span vertical grid side by
        // side, and 3 or more use the horizontal list at itemWidth or 152dp. With
        // useItemWidthForSingleItem and one entity, isLinear is false, so unless numberOfRows is
        // above 1 the lone item keeps its item width. With useFullWidthOnlyForSingleItem, only a
        // single entity goes to the grid.
        when {
            brickCarouselDataModel.data?.useItemWidthForSingleItem == true && itemCount == 1 -> {
                configureLayoutManager(
                    isLinear = false,
                    itemWidth = brickCarouselDataModel.resource?.itemWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    scrollBehavior = brickCarouselDataModel.specialStyle?.scrollSnapType,
                    numberOfRows = brickCarouselDataModel.data?.numberOfRows
                )
            }

            brickCarouselDataModel.data?.useFullWidthOnlyForSingleItem == true -> {
                configureLayoutManager(
                    isLinear = itemCount == 1,
                    itemWidth = brickCarouselDataModel.resource?.itemWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    scrollBehavior = brickCarouselDataModel.specialStyle?.scrollSnapType,
                    numberOfRows = brickCarouselDataModel.data?.numberOfRows
                )
            }

            else -> {
                configureLayoutManager(
                    isLinear = itemCount == 1 || itemCount == 2,
                    itemWidth = brickCarouselDataModel.resource?.itemWidth ?: DEFAULT_ITEM_WIDTH,
                    scrollBehavior = brickCarouselDataModel.specialStyle?.scrollSnapType,
                    numberOfRows = brickCarouselDataModel.data?.numberOfRows
                )
            }
        }
        // Assigned before the adapter is fed, so impressions from the coming layout pass use this
        // widget's id.
        loggingUniqueId = widgetEntity.loggingUniqueId

        bindProductEntities(brickCarouselDataModel.data?.entityList, widgetEntity.resource?.logging?.sourceType)

        // When entityList is null the adapter is not updated and keeps whatever it held before.
        brickCarouselDataModel.data?.entityList?.let { entityList ->
            commonListAdapter.setAnchorEntity(widgetEntity)
            commonListAdapter.setAndNotify(entityList)
        }
        addOnScrollListener(scrollListener)

        applyItemDecorations(brickCarouselDataModel = brickCarouselDataModel)
        bindScrollPosition(brickCarouselDataModel)
        with(brickCarouselDataModel) {
            restoreScrollPosition(this)
        }
    }

    /**
     * All existing decorations are removed first, so repeated binds do not stack them. The new
     * decoration, footer, overscroll mode and background are applied only when a divider or space
     * value exists; otherwise the footer, overscroll mode and background are left as they were.
     */
    fun applyItemDecorations(brickCarouselDataModel: ModularBrickCarouselSectionVO) {
        val dividerValue = brickCarouselDataModel.data?.itemDecorations?.divider
        val spaceValue = brickCarouselDataModel.data?.itemDecorations?.space

        removeItemDecorations()

        if (dividerValue != null || spaceValue != null) {
            val start = spaceValue?.start?.let { Dp.toPixels(it, context) } ?: 0
            val top = spaceValue?.top?.let { Dp.toPixels(it, context) } ?: 0
            val end = spaceValue?.end?.let { Dp.toPixels(it, context) } ?: 0
            val bottom = spaceValue?.bottom?.let { Dp.toPixels(it, context) } ?: 0

            val itemSpacing = spaceValue?.itemSpacing?.let { Dp.toPixels(it, context) } ?: 0
            val itemVerticalSpacing = spaceValue?.itemVerticalSpacing?.let { Dp.toPixels(it, context) } ?: 0

            // Each space value is in dp and becomes 0 pixels when absent.
            val dividerStyle = BrickCarouselItemDecoration.parseStyle(dividerValue)
            val spaceExcludeDividerWidth = brickCarouselDataModel.specialStyle?.spaceExcludeDividerWidth
            // A missing, zero or negative numberOfRows becomes 1 before it reaches the decoration.
            val rowCount = brickCarouselDataModel.data?.numberOfRows ?: 1
            val rowCountAtLeastOne = rowCount.coerceAtLeast(1)

            itemDecoration =
                BrickCarouselItemDecoration(
                    context,
                    start,
                    top,
                    end,
                    bottom,
                    itemSpacing,
                    itemVerticalSpacing,
                    dividerStyle,
                    spaceExcludeDividerWidth,
                    rowCountAtLeastOne
                )
            addItemDecoration(itemDecoration as ItemDecoration)

            // The footer is bound only under this feature flag, and only on this path where
            // decorations exist.
            FeatureControl.createFeature("SPE-8790") {
                bindFooterFromSection(brickCarouselDataModel)
            }

            overScrollMode = OVER_SCROLL_NEVER

            applyBackground(brickCarouselDataModel)
        }
    }

    /**
     * A null specialStyle removes the background. A null listBackground leaves the current
     * background in place. An empty color removes it. Otherwise the view gets a filled rounded
     * rectangle in the parsed color.
     */
    private fun applyBackground(brickCarouselDataModel: ModularBrickCarouselSectionVO) {
        brickCarouselDataModel.specialStyle?.let { specialStyle ->
            specialStyle.listBackground?.let {
                if (it.backgroundColor.isNullOrEmpty()) {
                    background = null
                } else {
                    // RoundRectShape takes eight values, an x and a y radius per corner, clockwise
                    // from top-left. Example: topLeft of 8dp fills the first two entries with 8dp
                    // in pixels. A null cornerRadii makes every corner square.
                    it.cornerRadii.let { cornerRadii ->
                        // Each corner takes an x and a y radius
                        val radii = floatArrayOf(
                            cornerRadii?.let { radius -> Dp.toFloatPixels(radius.topLeft, context) } ?: 0f,
                            cornerRadii?.let { radius -> Dp.toFloatPixels(radius.topLeft, context) } ?: 0f,

                            cornerRadii?.let { radius -> Dp.toFloatPixels(radius.topRight, context) } ?: 0f,
                            cornerRadii?.let { radius -> Dp.toFloatPixels(radius.topRight, context) } ?: 0f,

                            cornerRadii?.let { radius -> Dp.toFloatPixels(radius.bottomRight, context) } ?: 0f,
                            cornerRadii?.let { radius -> Dp.toFloatPixels(radius.bottomRight, context) } ?: 0f,

                            cornerRadii?.let { radius -> Dp.toFloatPixels(radius.bottomLeft, context) } ?: 0f,
                            cornerRadii?.let { radius -> Dp.toFloatPixels(radius.bottomLeft, context) } ?: 0f
                        )

                        background = ShapeDrawable().also { drawable ->
                            drawable.shape = RoundRectShape(radii, null, null)
                            drawable.paint.style = Paint.Style.FILL
                            drawable.paint.color = WidgetUtil.parseColor(it.backgroundColor)
                        }
                    }
                }
            }
        } ?: run {
            background = null
        }
    }

    /**
     * Removing at index 0 until the count reaches zero also clears decorations added from outside
     * this class.
     */
    private fun removeItemDecorations() {
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    }

    /**
     * Does nothing when the current adapter is not a CommonListAdapter.
     */
    private fun clearListFooter() {
        (adapter as? CommonListAdapter)?.removeAllFooterViewFactory()
    }

    private fun clearAdapter() {
        setAdapter(null)
        setAdapter(commonListAdapter)
    }

    private fun bindFooterFromSection(carousel: ModularBrickCarouselSectionVO) {
        bindListFooter(carousel.data?.listFooter)
    }

    /**
     * bindSection passes the section VO here. A new keeper is created on every bind; a null value
     * keeps the previous keeper.
     */
    private fun bindScrollPosition(data: ScrollPositionData?) {
        data?.let { scrollPositionData -> observeScrollPosition(scrollPositionData) }
    }

    private fun observeScrollPosition(data: ScrollPositionData) {
        // The keeper's callback writes each reported position back into the VO, which is where
        // restoreScrollPosition reads it from.
        scrollPositionKeeper = ScrollPositionKeeper(this).also {
            it.scrollCallback = { position ->
                applyScrollPosition(data, position)
            }
        }
    }

    private var scrollPositionKeeper: ScrollPositionKeeper? = null

    private fun applyScrollPosition(data: ScrollPositionData, position: Int) {
        data.scrollPosition = position
    }

    private fun restoreScrollPosition(
        data: ScrollPositionData?,
        callback: ScrollPositionKeeper.OnRestorePositionListener? = null
    ) {
        // Restores to the stored position, or 0 when none is stored; does nothing if no keeper has
        // been created yet.
        scrollPositionKeeper?.restorePosition(data?.scrollPosition ?: 0, callback)
    }

    /**
     * Registers one LegoEntityViewHolder factory per entity, repeated view types included. The
     * store is asked for a configuration only the first time a known sub view type appears. An
     * unknown type is reported to Crashlytics and given the default brick layout.
     */
    private fun bindProductEntities(entityList: List<LegoProductEntity>?, sourceType: String?) {
        entityList?.let {
            val legoViewTypes = mutableSetOf<String>()
            var configuration: LegoPieceVO<*>? = null
            for (item: LegoProductEntity in entityList) {
                val rawViewType: String? = item.resource?.viewType
                val viewType = SubViewType.find(rawViewType)
                if (viewType != SubViewType.NONE && !legoViewTypes.contains(viewType.value)) {
                    legoViewTypes.add(viewType.value)
                    configuration = layoutMapConfigurationStore.getConfiguration(viewType)
                } else if (viewType == SubViewType.NONE) {
                    // searchId and searchKeyword come from the entity's display item and are used
                    // only to describe the missing layout map in the report.
                    val searchId = DisplayItemExtractUtil.getStringValue(item.displayItem, "searchId", "")
                    val keyword = DisplayItemExtractUtil.getStringValue(item.displayItem, "searchKeyword", "")
                    crashlyticsWrapper.logException(
                        BrickEntityException.WidgetMissingLayoutMap(
                            query = keyword ?: "",
                            searchId = searchId!!,
                            widgetId = sourceType ?: "",
                            viewType = rawViewType ?: ""
                        )
                    )
                    // The fallback layout is the list layout for a single entity and the grid
                    // layout otherwise, matching configureLayoutManager, which puts a single
                    // default-flag entity in the grid with full span.
                    configuration =  defaultLayoutMapRepository.getConfiguration(
                        if (entityList?.size == 1) {
                            CommonViewType.BRICK_PRODUCT_UNIT_LIST
                        } else {
                            CommonViewType.BRICK_PRODUCT_UNIT_GRID
                        }
                    )
                }
                // Registered under CommonViewType.NONE plus the resolved sub view type. The
                // providers are lambdas, so the layout and the raw view type string are read when
                // the view holder asks for them, not here.
                commonListAdapter.addLocalSubViewHolderFactory(
                    CommonViewType.NONE, viewType,
                    LegoEntityViewHolder(
                        layoutProvider = { configuration },
                        defaultLayoutProvider = {
                            defaultLayoutMapRepository.getConfiguration(
                                if (entityList?.size == 1) {
                                    CommonViewType.BRICK_PRODUCT_UNIT_LIST
                                } else {
                                    CommonViewType.BRICK_PRODUCT_UNIT_GRID
                                }
                            )
                        },
                        legoDOMConfig = legoDOMConfig,
                        crashlyticsWrapper = crashlyticsWrapper,
                        viewTypeProvider = { rawViewType }
                    )
                )
            }
        }
    }

    /**
     * Uses the service's SeeMore action when one is given, otherwise the more-link URL listener. A
     * footer is set only when a listener exists and header.moreLink is non-null;
     * CAROUSEL_MORE_LINK picks the RDS footer and any other type the common one. Every other case
     * removes all footers, for example a moreLink without a URL.
     */
    private fun bindListFooter(header: HeaderVO?, onMoreClick: ActionHandleService? = null) {
        val listener = onMoreClick?.let {
            object : OnClickListener {
                override fun onClick(v: View?) {
                    handleSeeMore(it, this@ModularWidgetBrickCarousel, v)
                }
            }
        } ?: createMoreLinkListener(header)
        listener?.let {
            if (header?.moreLink != null) {
                setListFooterVHFactory(if (header.viewType == "CAROUSEL_MORE_LINK") {
                    RdsHorizontalFooterVHFactory(listener, header)
                } else {
                    CommonHorizontalFooterVHFactory(listener, header = header)
                })
            } else {
                clearListFooter()
            }
        } ?: clearListFooter()
    }

    /**
     * Does nothing when the current adapter is not a CommonListAdapter.
     */
    private fun setListFooterVHFactory(factory: CommonViewHolderFactory<CommonListEntity>) {
        (adapter as? CommonListAdapter)?.setFooterViewFactory(factory)
    }

    private fun handleSeeMore(service: ActionHandleService, carousel: ModularWidgetBrickCarousel, v: View?) {
        // Dispatches a generic SeeMore action using the carousel's context.
        service.handleAction(carousel.context, ActionVO<Any>("SeeMore"))
    }

    /**
     * Returns null when the header, its moreLink or the URL is null. The URL and loggingVO are
     * captured when the listener is created, not when it is clicked.
     */
    private fun createMoreLinkListener(header: HeaderVO?): OnClickListener? {
        val url = header?.moreLink?.url
        return when {
            url != null -> {
                val loggingVO = header?.moreLink?.loggingVO

                object : OnClickListener {
                    override fun onClick(v: View?) {
                        onMoreLinkClicked(
                            carousel = this@ModularWidgetBrickCarousel,
                            v = v,
                            loggingVO = loggingVO,
                            url = url
                        )
                    }
                }
            }

            else -> null
        }
    }

    /**
     * Does nothing when no activity can be found from the context. The click is logged first, and
     * the URL is opened only when SchemeUtil treats it as an app scheme URL; other URLs are logged
     * but not opened.
     */
    private fun onMoreLinkClicked(carousel: ModularWidgetBrickCarousel, v: View?, loggingVO: LoggingVO?, url: String) {
        ActivityUtil.findActivity(carousel.context)?.also { activity ->
            val moduleEntryPoint = EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint::class.java)
            val handler = moduleEntryPoint.getSchemeHandler()
            val logger = carousel.trackingLogger
            ViewEventLogHelper.logClick(logger, v!!, loggingVO)

            if (SchemeUtil.isAppSchemeUrl(url)) {
                handler.handleUrl(activity, url)
            }
        }
    }

    /**
     * Called on scroll idle and after every layout pass, so the same entities can be passed to the
     * proxy more than once.
     */
    private fun recordImpressions() {
        val visibleEntities = this.getGridVisibleEntities(commonListAdapter, loggingUniqueId)
        productUnitImpressionLoggerProxy?.get()?.recordImpressionFor(visibleEntities)
    }

    /**
     * Defaults to a vertical DEFAULT_SPAN grid and notifies the listener after every completed
     * layout pass.
     */
    class CustomGridLayoutManager(
        private val context: Context,
        spanCount: Int = DEFAULT_SPAN,
        orientation: Int = RecyclerView.VERTICAL,
        reverseLayout: Boolean = false,
        private val listener: LayoutListener? = null,
    ) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)
            listener?.onViewLayoutCompleted()
        }
    }

    /**
     * Horizontal list whose children all share one fixed pixel width; the child height is left to
     * MatchParentHeightLinearLayoutManager.
     */
    class CustomMatchParentHeightLinearLayoutManager(
        private val context: Context,
        private val itemWidth: Int,
        private val listener: LayoutListener?
    ) : MatchParentHeightLinearLayoutManager(context) {

        override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
            (child.layoutParams as? RecyclerView.LayoutParams)?.width = itemWidth
            super.measureChildWithMargins(child, widthUsed, heightUsed)
        }

        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)
            listener?.onViewLayoutCompleted()
        }
    }
}
