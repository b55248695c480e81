/*
 * Renders one modular-widget carousel section as a RecyclerView whose items come from a single
 * CommonListAdapter created at construction, choosing a linear, two-span grid, multi-row
 * horizontal grid or comparison layout manager from the item count and section flags. bindSection
 * does a full rebind, covering the layout manager, measurement caches, templates, decorations and
 * the scroll keeper. updateSection is the incremental path: it rebuilds the layout manager only
 * when a layout key hash changes, appends loading placeholders and reapplies decorations only when
 * a style hash stored in a view tag changes. The nested layout managers measure attached children
 * and raise the view's minimumHeight, which both bind paths reset to 0 first, so within one
 * binding the height can only grow as taller items scroll in. Scroll idle and every
 * layout-completed callback feed recordImpressions, which reports visible entities to the
 * product-unit and reco loggers.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.LoadingPlaceholderEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.modularwidget.LayoutParamsVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.ModularUWidgetCarouselBaseSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.ModularUWidgetCarouselDataVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.PartialWidgetLoadingMetricsLogger
import com.telvilia.mobile.common.widgetplatform.datamodel.PartialWidgetLoadingMetricsLoggerImpl
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLoggerProxy
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.error.UProtocolException
import com.telvilia.mobile.commonui.rds.renderengine.template.DefaultTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.template.UTemplateProvider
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
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper
import com.telvilia.mobile.commonui.widget.reco.VisibleVisibleEntityCollector
import com.telvilia.mobile.commonui.widget.util.getGridVisibleEntities
import com.telvilia.mobile.commonui.widget.util.getLinearVisibleEntities
import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import com.telvilia.mobile.foundation.util.net.SystemRelativeTimeProvider
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.AdaptiveGridSizePolicy
import com.telvilia.mobile.rds.MaximumGridSizePolicy
import com.telvilia.mobile.rds.RdsGridLayoutManager
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Objects
import kotlin.math.max

@AndroidEntryPoint
class ModularWidgetUWidgetCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_ModularWidgetUWidgetCarousel(context, attrs, defStyleAttr) {

    /**
     * Last section passed to bindSection or updateSection; recordImpressions reads its resource
     * logging, and it stays null until the first bind.
     */
    private var sectionModel: ModularUWidgetCarouselBaseSectionVO? = null
    /**
     * Replaced on every bind or update by keepScrollPosition; restoreScrollPosition does nothing
     * while this is null.
     */
    private var scrollPositionKeeper: ScrollPositionKeeper? = null
    /**
     * Holds the decoration most recently built by applyDecorations; removal from the view goes
     * through clearItemDecorations, not through this field.
     */
    private var itemDecoration: BrickCarouselItemDecoration? = null

    /**
     * Read with a safe call in recordImpressions, so when it is null product-unit impressions are
     * skipped.
     */
    private val productUnitImpressionLoggerProxy: ProductUnitImpressionLoggerProxy? by inject<ProductUnitImpressionLoggerProxy>()
    private val recoLoggingHelper: RecoLoggingHelper? by inject<RecoLoggingHelper>()
    /**
     * Key handed to getGridVisibleEntities; both bind paths end by setting it to the widget's
     * loggingUniqueId.
     */
    private var uniqueKey: String? = null
    /**
     * Passed to reco impression logging; only bindSection assigns it.
     */
    private var uniqueId: String? = null

    /**
     * Handed to recoLoggingHelper so that visible entities are computed when the helper asks for
     * them, through the getter below, rather than when impressions are recorded.
     */
    private val visibleEntityCollector = object : VisibleVisibleEntityCollector {
        override fun collectVisibleEntities() = extractVisibleCommonEntities
    }

    private val trackingLogger: TrackingLogger by inject<TrackingLogger>()
    /**
     * Attached only when createLayoutManager sees the "TYPE_PREMIUM_FRESH" snap type, and detached
     * in onDetachedFromWindow.
     */
    private val premiumPagerSnapHelper = FreshPremiumPagerSnapHelper()
    /**
     * These dependencies are resolved once in the first init block from application-level Hilt
     * entry points.
     */
    val legoDOMConfig: LegoDOMConfig
    val deviceUser: DeviceUser
    val schemeHandler: SchemeHandler
    val exposurePresenter: ExposurePresenter
    val crashlyticsWrapper: CrashlyticsWrapper
    val commonListAdapter: CommonListAdapter
    private val relativeTimeProvider: RelativeTimeProvider
    private val partialWidgetLoadingMetricsLogger: PartialWidgetLoadingMetricsLogger
    /**
     * Looked up from the hosting activity's entry point, with DefaultTemplateProvider.instance as
     * the fallback; ensureTemplates uses it to check whether a template's content is already
     * available.
     */
    private val uTemplateProvider: UTemplateProvider?
    private val onScrollListener: RecyclerView.OnScrollListener

    /**
     * Recomputed on every read, so each call reflects the children attached at that moment.
     */
    private val extractVisibleCommonEntities: List<VisibleEntityInfo>
        get() = getGridVisibleEntities(commonListAdapter, uniqueKey)

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this block, including
     * setupAdapter, runs before the second init assigns onScrollListener; nothing reached from
     * here may touch that listener.
     */
    init {
        val commonModuleEntryPoint = EntryPointAccessors.fromApplication(
            context, CommonModuleEntryPoint::class.java
        )
        val commonUiModuleEntryPoint = EntryPointAccessors.fromApplication(
            context, CommonUiModuleEntryPoint::class.java
        )
        legoDOMConfig = commonUiModuleEntryPoint.legoDOMConfig
        deviceUser = commonModuleEntryPoint.deviceUser
        schemeHandler = commonModuleEntryPoint.schemeHandler
        exposurePresenter = commonModuleEntryPoint.exposurePresenter
        crashlyticsWrapper = commonModuleEntryPoint.crashlytics
        // One adapter per view, reused across every bind and update; both bind paths detach and
        // reattach this same instance.
        commonListAdapter = commonUiModuleEntryPoint.commonListAdapterFactory.create()
        relativeTimeProvider = SystemRelativeTimeProvider()
        partialWidgetLoadingMetricsLogger = PartialWidgetLoadingMetricsLoggerImpl()

        // uTemplateProvider를 ActivityEntryPoint에서 가져오기
        // ActivityUtil을 통해 안전하게 Activity 획득
        val activity = ActivityUtil.findActivity(context)
        val activityEntryPoint = activity?.let {
            EntryPointAccessors.fromActivity(
                it, UWidgetActivityEntryPoint::class.java
            )
        }
        // When no activity entry point is available, an exception is reported through
        // crashlyticsWrapper and the default provider is used, so template checks still have a
        // provider.
        uTemplateProvider = activityEntryPoint?.uTemplateProvider ?: run {
            crashlyticsWrapper.logException(
                UProtocolException(
                    "UWidgetViewHolderFactory.createViewHolder: uTemplateProvider is null"
                )
            )
            DefaultTemplateProvider.instance
        }

        // Installs the adapter once; both bind paths later swap it out and back in.
        setupAdapter()
    }

    /**
     * Linear manager that forces each child's width to itemWidth during measurement, reports child
     * heights to the owning carousel, and can raise the RecyclerView's minimumHeight from cached
     * per-position heights.
     */
    class CustomLinearLayoutManager(
        private val context: Context,
        private val itemWidth: Int,
        private val layoutListener: LayoutListener?,
        private val heightListener: UpdateHeightListener?,
        private val measureUWidgetHeight: Boolean,
        private val uWidgetHeightListener: UpdateHeightListener?
    ) : MatchParentHeightLinearLayoutManager(context) {

        /**
         * Adapter position mapped to measured child height in px; cleared by clearMeasuredHeights.
         */
        private val measuredHeights = mutableMapOf<Int, Int>()

        /**
         * Walks the attached children, gets each height from the cache or from a fresh measure at
         * the child's exact current width with unbounded height, and raises minimumHeight to the
         * tallest. For example, children at positions 3 and 4 measuring 300 and 420 px lift a
         * minimumHeight of 0 to 420.
         */
        fun applyMeasuredHeight(recyclerView: RecyclerView) {
            if (childCount == 0) return
            var maxHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val position = getPosition(child)
                if (position == RecyclerView.NO_POSITION) continue

                val cachedHeight = measuredHeights[position]
                val currentHeight = child.height

                // The cache is trusted when the child has not been laid out yet (height <= 0) or
                // its laid-out height still equals the cached value; any other height triggers a
                // re-measure that overwrites the cache.
                val targetHeight = if (cachedHeight != null && (currentHeight <= 0 || currentHeight == cachedHeight)) {
                    cachedHeight // 캐시된 높이와 현재 높이가 같으면 재측정하지 않음
                } else {
                    child.measure(
                        View.MeasureSpec.makeMeasureSpec(child.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val measuredHeight = child.measuredHeight
                    measuredHeights[position] = measuredHeight
                    measuredHeight
                }

                if (targetHeight > maxHeight) maxHeight = targetHeight
            }

            // Only ever raises the value; it returns to 0 only when bindSection or updateSection
            // resets it.
            if (recyclerView.minimumHeight < maxHeight) {
                recyclerView.minimumHeight = maxHeight
            }
        }

        /**
         * Clears only when isCarouselHeightCacheEnabled() is true; bindSection additionally calls
         * this only under isCarouselLinearHeightEnabled(), so both checks must pass.
         */
        fun clearMeasuredHeights() {
            if (CommonABTestMap.isCarouselHeightCacheEnabled()) {
                measuredHeights.clear()
            }
        }

        /**
         * The cast or the custom measuring may throw; runCatching then falls back to a plain super
         * measure so layout continues.
         */
        override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
            @Suppress("TooGenericExceptionCaught")
            runCatching {
                val params = child.layoutParams as RecyclerView.LayoutParams
                params.width = itemWidth
                super.measureChildWithMargins(child, widthUsed, heightUsed)

                // The height goes to heightListener only when the child sits in a
                // ModularWidgetBrickCarousel; from this class that listener is
                // ensureMinimumHeight.
                if (child.parent is ModularWidgetBrickCarousel) {
                    heightListener?.updateMinimumHeight(child.measuredHeight)
                }

                // A height spec of 0 is UNSPECIFIED with size 0, so the child reports its natural
                // height at exactly itemWidth; ensureMinimumHeightWithMargins then adds padding
                // and margins to it.
                if (child.parent is ModularWidgetUWidgetCarousel && measureUWidgetHeight) {
                    // Width가 item width와 동일하게
                    child.measure(
                        View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY), 0
                    )
                    uWidgetHeightListener?.updateMinimumHeight(child.measuredHeight)
                }
            }.onFailure {
                super.measureChildWithMargins(child, widthUsed, heightUsed)
            }
        }

        /**
         * Every completed layout pass triggers recordImpressions through the listener that
         * createLayoutManager supplies.
         */
        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)

            layoutListener?.onViewLayoutCompleted()
        }
    }

    /**
     * Runs after the first init, so commonListAdapter and the injected loggers already exist when
     * the listener is built.
     */
    init {
        onScrollListener = object : RecyclerView.OnScrollListener() {
            // 같은 가시 범위에서 높이 재계산을 반복하지 않도록 마지막 가시 위치를 기억합니다.
            private var lastFirstVisiblePosition = RecyclerView.NO_POSITION
            private var lastLastVisiblePosition = RecyclerView.NO_POSITION

            // Impressions are recorded each time scrolling settles, in addition to the
            // layout-completed callbacks.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recordImpressions()
                }

                super.onScrollStateChanged(recyclerView, newState)
            }

            // Height recalculation happens only when isCarouselScrollHeightEnabled() is true and
            // the view has a LinearLayoutManager, which includes the grid managers since
            // GridLayoutManager extends it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (!CommonABTestMap.isCarouselScrollHeightEnabled()) {
                    return
                }

                val linearLayoutManager =
                    this@ModularWidgetUWidgetCarousel.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisible = linearLayoutManager.findLastVisibleItemPosition()

                val isForwardScroll = dx > 0
                val didReachNewLastVisible = lastVisible != lastLastVisiblePosition
                val isBackwardScroll = dx < 0
                val didReachNewFirstVisible = firstVisible != lastFirstVisiblePosition

                // A forward scroll that reveals a new last position updates that tracker and
                // proceeds; any other case proceeds only for a backward scroll that reveals a new
                // first position. For example, dx = 12 with the last visible moving from 3 to 4
                // proceeds, while dx = 12 with the last visible still at 4, or dx = 0, returns.
                when {
                    isForwardScroll && didReachNewLastVisible -> {
                        lastLastVisiblePosition = lastVisible
                    }
                    !isBackwardScroll || !didReachNewFirstVisible -> {
                        return
                    }
                    else -> {
                        lastFirstVisiblePosition = firstVisible
                    }
                }

                // For the system grid, isCarouselMarginHeightEnabled() takes precedence over
                // isCarouselHeightCacheEnabled(); with neither, the row-sum strategy is used.
                val useColumnMaxHeight = CommonABTestMap.isCarouselHeightCacheEnabled()
                val useMarginGeometry = CommonABTestMap.isCarouselMarginHeightEnabled()
                if (linearLayoutManager is CustomSystemGridLayoutManager) {
                    when {
                        useMarginGeometry ->
                            linearLayoutManager.applyHeightWithMargins(recyclerView)
                        useColumnMaxHeight ->
                            linearLayoutManager.applyColumnMaxHeight(recyclerView)
                        else ->
                            linearLayoutManager.applyRowSumHeight(recyclerView)
                    }
                } else if (linearLayoutManager is CustomLinearLayoutManager &&
                    CommonABTestMap.isCarouselLinearHeightEnabled()
                ) {
                    // The linear manager's pass needs isCarouselLinearHeightEnabled() as well as
                    // the scroll-height check above.
                    linearLayoutManager.applyMeasuredHeight(recyclerView)
                }
            }
        }
    }

    /**
     * RdsGridLayoutManager built with MaximumGridSizePolicy and AdaptiveGridSizePolicy; the only
     * addition here is the layout-completed callback. createLayoutManager uses it for the two-span
     * grid when useSystemGrid is false.
     */
    class CustomGridLayoutManager(
        private val context: Context,
        spanCount: Int = DEFAULT_SPAN,
        orientation: Int = RecyclerView.VERTICAL,
        reverse: Boolean = false,
        private val layoutListener: LayoutListener? = null,
        ) : RdsGridLayoutManager(
        context,
        spanCount,
        orientation,
        reverse,
        MaximumGridSizePolicy(),
        AdaptiveGridSizePolicy(),
        ) {
        override fun onLayoutCompleted(state: RecyclerView.State) {
            super.onLayoutCompleted(state)

            layoutListener?.onViewLayoutCompleted()
        }
    }

    /**
     * 아이템 width 고정과 측정한 아이템 높이로 RecyclerView 의 minimumHeight 를 맞추는 GridLayoutManager
     */
    class CustomSystemGridLayoutManager(
        private val context: Context,
        spanCount: Int = DEFAULT_SPAN,
        orientation: Int = RecyclerView.VERTICAL,
        reverse: Boolean = false,
        private val itemWidth: Int = 0,
        private val useItemWidth: Boolean? = false,
        private val layoutListener: LayoutListener? = null,
    ) : GridLayoutManager(context, spanCount, orientation, reverse) {

        /**
         * measuredHeights maps adapter position to height in px. measuredPositions records the
         * positions that applyHeightWithMargins has measured directly, so that each is measured at
         * most once until clearCaches.
         */
        private val measuredHeights = mutableMapOf<Int, Int>()
        private val measuredPositions = mutableSetOf<Int>()

        /**
         * Groups attached children by position / spanCount, sums the heights in each group and
         * applies the largest sum as a floor. With spanCount 2, positions 0 and 1 at 200 and 180
         * px give 380, and positions 2 and 3 at 150 and 160 px give 310, so minimumHeight becomes
         * at least 380.
         */
        fun applyRowSumHeight(recyclerView: RecyclerView) {
            if (childCount == 0) return
            val spans = spanCount
            val rowHeights = mutableMapOf<Int, Int>()
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val position = getPosition(child)
                val row = position / spans
                // Unlike the other two strategies, a cached height is reused here even if the
                // child's laid-out height has since changed.
                val height = measuredHeights[position] ?: run {
                    child.measure(
                        View.MeasureSpec.makeMeasureSpec(child.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    )
                    val measured = child.measuredHeight
                    measuredHeights[position] = measured
                    measured
                }
                rowHeights[row] = (rowHeights[row] ?: 0) + height
            }
            val maxRowHeight = rowHeights.values.maxOrNull() ?: return
            if (recyclerView.minimumHeight < maxRowHeight) {
                recyclerView.minimumHeight = maxRowHeight
            }
        }

        /**
         * Keys each child by position % spanCount in horizontal orientation and by position /
         * spanCount otherwise, keeps the tallest height per key, and sums those maxima. For
         * example, horizontal with 2 spans: positions 0, 2 and 4 at most 300 px and positions 1
         * and 3 at most 250 px give 550.
         */
        fun applyColumnMaxHeight(recyclerView: RecyclerView) {
            if (childCount == 0) return
            val spans = spanCount
            val columnHeights = mutableMapOf<Int, Int>()
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val position = getPosition(child)
                if (position == RecyclerView.NO_POSITION) continue

                val column = if (orientation == HORIZONTAL) {
                    position % spans
                } else {
                    position / spans
                }

                val cachedHeight = measuredHeights[position]
                val currentHeight = child.height
                // Same cache rule as the linear manager: the cache is used for unlaid children or
                // unchanged heights, and any other height is re-measured.
                val targetHeight = if (cachedHeight != null && (currentHeight <= 0 || currentHeight == cachedHeight)) {
                    cachedHeight
                } else {
                    child.measure(
                        View.MeasureSpec.makeMeasureSpec(child.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    )
                    val measured = child.measuredHeight
                    measuredHeights[position] = measured
                    measured
                }
                columnHeights[column] = maxOf(columnHeights[column] ?: 0, targetHeight)
            }
            val totalHeight = columnHeights.values.sum()
            if (recyclerView.minimumHeight < totalHeight) {
                recyclerView.minimumHeight = totalHeight
            }
        }

        /**
         * Uses each child's decorated measured height plus its vertical margins, falling back to
         * the laid-out height, and directly measures a position at most once. The result is the
         * largest per-key height multiplied by spanCount plus the RecyclerView's vertical padding,
         * so 2 spans, a tallest child of 240 px and padding of 8 + 8 give 496.
         */
        fun applyHeightWithMargins(recyclerView: RecyclerView) {
            if (childCount == 0) return
            val spans = spanCount
            val columnHeights = mutableMapOf<Int, Int>()
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val position = getPosition(child)
                if (position == RecyclerView.NO_POSITION) continue

                val column = if (orientation == HORIZONTAL) {
                    position % spans
                } else {
                    position / spans
                }

                val verticalMargins = (child.layoutParams as? GridLayoutManager.LayoutParams)?.let {
                    it.topMargin + it.bottomMargin
                } ?: 0
                val decoratedHeight = getDecoratedMeasuredHeight(child).let { measured ->
                    if (measured > 0) measured + verticalMargins else child.height.takeIf { it > 0 }?.plus(verticalMargins) ?: 0
                }

                val cachedHeight = measuredHeights[position] ?: 0
                // 위치마다 한 번만 직접 측정합니다.
                val shouldMeasure = child.width > 0 && (recyclerView.minimumHeight == 0 || cachedHeight == 0 || decoratedHeight < cachedHeight) && measuredPositions.add(position)
                val measuredWithMargins = if (shouldMeasure) {
                    child.measure(
                        View.MeasureSpec.makeMeasureSpec(child.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    )
                    child.measuredHeight.takeIf { it > 0 }?.plus(verticalMargins) ?: 0
                } else {
                    0
                }
                // Taking the maximum with the cached value means a position's cached height never
                // shrinks between clearCaches calls.
                val targetHeight = maxOf(cachedHeight, decoratedHeight, measuredWithMargins)
                if (targetHeight > cachedHeight) {
                    measuredHeights[position] = targetHeight
                }
                columnHeights[column] = maxOf(columnHeights[column] ?: 0, targetHeight)
            }
            val maxColumnHeight = columnHeights.values.maxOrNull() ?: 0
            val totalHeight = recyclerView.paddingTop + recyclerView.paddingBottom + maxColumnHeight * spans
            // The positive-total check keeps padding-free, unmeasured layouts from writing 0.
            if (totalHeight > 0 && recyclerView.minimumHeight < totalHeight) {
                recyclerView.minimumHeight = totalHeight
            }
        }

        /**
         * Each cache clears only under its own check, so with a check disabled its entries outlive
         * a rebind.
         */
        fun clearCaches() {
            if (CommonABTestMap.isCarouselHeightCacheEnabled()) {
                measuredHeights.clear()
            }
            if (CommonABTestMap.isCarouselMarginHeightEnabled()) {
                measuredPositions.clear()
            }
        }

        /**
         * When useItemWidth is true and itemWidth is positive, every params object this manager
         * creates carries the fixed item width, and the measure overrides below enforce the same
         * width.
         */
        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            val params = super.generateDefaultLayoutParams()
            if (useItemWidth == true && itemWidth > 0) {
                params.width = itemWidth
            }
            return params
        }

        override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
            val params = super.generateLayoutParams(layoutParams)
            if (useItemWidth == true && itemWidth > 0) {
                params.width = itemWidth
            }
            return params
        }

        /**
         * The cast assumes grid LayoutParams; only this override runs without a fallback.
         */
        override fun measureChild(child: View, widthUsed: Int, heightUsed: Int) {
            if (useItemWidth == true && itemWidth > 0) {
                (child.layoutParams as GridLayoutManager.LayoutParams).width = itemWidth
            }
            super.measureChild(child, widthUsed, heightUsed)
        }

        /**
         * If the width override or measuring throws, a plain super measure is attempted instead.
         */
        override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
            runCatching {
                if (useItemWidth == true && itemWidth > 0) {
                    (child.layoutParams as GridLayoutManager.LayoutParams).width = itemWidth
                }
                super.measureChildWithMargins(child, widthUsed, heightUsed)
            }.onFailure {
                super.measureChildWithMargins(child, widthUsed, heightUsed)
            }
        }

        /**
         * Gives the carousel its layout-completed impression hook, as in the other managers.
         */
        override fun onLayoutCompleted(state: RecyclerView.State) {
            super.onLayoutCompleted(state)
            layoutListener?.onViewLayoutCompleted()
        }
    }

    /**
     * The chronometer is tied to a lifecycle owner obtained for this view; the adapter is
     * installed last so that it is fully configured when attached.
     */
    fun setupAdapter() {
        commonListAdapter.setLocalViewTypeStore(SubViewTypeManager())
        commonListAdapter.setChronometer(
            LifeCycleChronometer(this.getOrCreateLifecycleOwner())
        )
        adapter = commonListAdapter
    }

    /**
     * 섹션 데이터를 어댑터에 바인딩하고 레이아웃을 구성합니다.
     *
     * 이 메서드는 신규 섹션을 RecyclerView에 바인딩할 때 사용되며, 레이아웃 매니저 구성, 아이템 데코레이션 적용, 스크롤 위치 복원,
     * 스크롤 리스너 설정 등을 일괄 처리합니다.
     *
     * @param carouselDataModel 캐러셀 섹션 모델 (데이터, 섹션 ID, 스타일 등 포함)
     * @param widgetEntity 부모 위젯 엔티티 (로깅 및 reco 정보 포함)
     * @param isComparisonLayout 비교 레이아웃 여부 (기본값: false)
     */
    fun bindSection(
        carouselDataModel: ModularUWidgetCarouselBaseSectionVO,
        widgetEntity: ModularWidgetEntity,
        isComparisonLayout: Boolean = false
    ) {
        // 바인딩 시작: 키 및 어댑터 초기화
        uniqueId = widgetEntity.uniqueId
        this.sectionModel = carouselDataModel
        // Detaching and reattaching the same adapter makes the RecyclerView drop its current child
        // views before the new section's data arrives.
        adapter = null
        adapter = commonListAdapter
        // The height passes only raise minimumHeight, so it has to start from 0 for each new
        // section.
        minimumHeight = 0

        // 레이아웃 매니저 구성
        val data = carouselDataModel.data
        val itemCount = data?.entityList?.size ?: 0
        // useSystemGrid is false here, so a one- or two-item grid uses CustomGridLayoutManager; a
        // multi-row section still gets the horizontal system grid.
        configureLayoutManager(carouselDataModel, itemCount, false, isComparisonLayout)

        // 측정 캐시 초기화: 이전 섹션 측정 데이터 제거
        (layoutManager as? CustomSystemGridLayoutManager)?.clearCaches()
        if (CommonABTestMap.isCarouselLinearHeightEnabled()) {
            (layoutManager as? CustomLinearLayoutManager)?.clearMeasuredHeights()
        }

        // 로깅 키 설정 및 아이템 데이터 바인딩
        uniqueKey = widgetEntity.loggingUniqueId
        // When the section has no entity list, the adapter's items and anchor stay as they were.
        data?.entityList?.let { entityList ->
            // 각 UWidgetEntity의 currentTemplate 확인 및 템플릿 설정
            ensureTemplates(entityList)

            commonListAdapter.setAnchorEntity(widgetEntity)
            commonListAdapter.setAndNotify(entityList)
        }

        // 스크롤 리스너 설정
        if (CommonABTestMap.isCarouselHeightCacheEnabled()) {
            removeOnScrollListener(onScrollListener)
            addOnScrollListener(onScrollListener)
        } else {
            addOnScrollListener(onScrollListener)
        }

        // 아이템 데코레이션 적용: 구분선, 간격 등
        applyDecorations(carouselDataModel)

        // 스크롤 위치 저장 및 복원
        applyScrollPosition(carouselDataModel, false)
        restoreScrollPosition(carouselDataModel, null)
    }

    /**
     * Incremental rebind for an already bound carousel: it keeps the layout manager when the
     * layout hash matches, keeps decorations when the style hash matches, and restores scroll only
     * when the model's position differs from the view's last recorded one.
     */
    fun updateSection(
        carouselDataModel: ModularUWidgetCarouselBaseSectionVO,
        widgetEntity: ModularWidgetEntity,
        isComparisonLayout: Boolean = false
    ) {
        // uniqueKey holds the widget's uniqueId while this method runs and is switched to
        // loggingUniqueId at the end.
        uniqueKey = widgetEntity.uniqueId
        this.sectionModel = carouselDataModel
        adapter = null
        adapter = commonListAdapter
        minimumHeight = 0

        // Real entities followed by loading placeholders; a missing entity list becomes an empty
        // list.
        val combinedList: List<CommonListEntity> = buildEntitiesWithPlaceholders(
            carouselDataModel, widgetEntity
        ) ?: emptyList()

        // Rebuilds only when the layout hash differs, and always with useSystemGrid = true on this
        // path.
        updateLayoutManagerIfChanged(carouselDataModel, combinedList.size, isComparisonLayout)

        commonListAdapter.setAnchorEntity(widgetEntity)
        // Placeholders are not UWidgetEntity instances, so only real widgets get template fixes.
        ensureTemplates(combinedList.filterIsInstance<UWidgetEntity>())
        commonListAdapter.updateItemList(combinedList)
        (layoutManager as? CustomSystemGridLayoutManager)?.clearCaches()

        // Rendered-item metrics are logged only for sections with an id, and they count
        // placeholders too, stamped with the provider's UTC time.
        val sectionId = carouselDataModel.sectionId
        if (sectionId != null) {
            partialWidgetLoadingMetricsLogger.logRenderedItemCountForCarouselSection(
                widgetEntity, sectionId, combinedList, relativeTimeProvider.utcTime
            )
        }

        // Re-registered unconditionally here, keeping exactly one copy of the listener.
        removeOnScrollListener(onScrollListener)
        addOnScrollListener(onScrollListener)

        applyStyleIfChanged(carouselDataModel)
        // storeTag = true makes every reported scroll position also land in the
        // R.id.uwidget_scroll_position tag, which the check below compares against.
        applyScrollPosition(carouselDataModel, true)

        // For example, a tag of 5 with a model position of 5 skips restoring; an unset tag (null)
        // never equals the model's value, so the first update always restores.
        if (getTag(R.id.uwidget_scroll_position) != carouselDataModel.scrollPosition) {
            restoreScrollPosition(carouselDataModel, null)
        }

        uniqueKey = widgetEntity.loggingUniqueId
    }

    /**
     * The style hash is kept in a view tag that starts out null, so the first call always applies
     * decorations. If hashing throws, decorations are reapplied every time and no hash is stored.
     */
    private fun applyStyleIfChanged(vo: ModularUWidgetCarouselBaseSectionVO) {
        runCatching {
            computeStyleKeyHash(vo)
        }.onSuccess { newStyleHash ->
            if (getTag(R.id.uwidget_style_key_hash) != newStyleHash) {
                applyDecorations(vo)
                setTag(R.id.uwidget_style_key_hash, newStyleHash)
            }
        }.onFailure {
            applyDecorations(vo)
        }
    }

    /**
     * For each widget with a currentTemplate, keeps the template when the provider already has its
     * content; otherwise the template is created if absent and its source is pointed at a
     * layoutMap list layout for a single entity or a grid layout for more.
     */
    private fun ensureTemplates(entityList: List<UWidgetEntity>) {
        entityList.mapNotNull { entity -> entity.widget }
            .forEach { widget ->
                val currentTemplate = widget.currentTemplate ?: return@forEach
                var template = widget.template?.get(currentTemplate)
                val isPreloadedInHpt = template
                    ?.let { uTemplateProvider?.canFindTemplateContent(it) }
                    ?: false

                if (!isPreloadedInHpt) {
                    if (template == null) {
                        template = UTemplateVO()
                        // A new template replaces the widget's whole template map with this single
                        // entry.
                        widget.template = mutableMapOf(currentTemplate to template)
                    }
                    // The size is that of the list passed in, which on the update path excludes
                    // placeholders.
                    template.source = "layoutMap://${
                        if (entityList.size == 1) "BRICK_PRODUCT_UNIT_WIDGET_LIST_UPROTOCOL_M2"
                        else "BRICK_PRODUCT_UNIT_WIDGET_GRID_UPROTOCOL_M2"
                    }"
                }
            }
    }

    /**
     * Rebuilds all decorations from the section: spacing values converted from dp to px, a divider
     * style and a span count, followed by the footer, overscroll mode and background.
     */
    fun applyDecorations(vo: ModularUWidgetCarouselBaseSectionVO) {
        val data = vo.data
        val dividerVO = data?.itemDecorations?.divider
        val spaceVO = data?.itemDecorations?.space

        clearItemDecorations()

        // With neither a divider nor a space configuration, only the clearing above takes effect.
        if (dividerVO == null && spaceVO == null) return
        // Each missing spacing value counts as 0 px.
        val start = spaceVO?.start?.let { Dp.toPixels(it, context) } ?: 0
        val top = spaceVO?.top?.let { Dp.toPixels(it, context) } ?: 0
        val end = spaceVO?.end?.let { Dp.toPixels(it, context) } ?: 0
        val bottom = spaceVO?.bottom?.let { Dp.toPixels(it, context) } ?: 0
        val spacing = spaceVO?.itemSpacing?.let { Dp.toPixels(it, context) } ?: 0
        val verticalSpacing = spaceVO?.itemVerticalSpacing?.let { Dp.toPixels(it, context) } ?: 0
        val style = BrickCarouselItemDecoration.parseStyle(dividerVO)
        val spaceExcludeDividerWidth = vo.specialStyle?.spaceExcludeDividerWidth
        // numberOfRows that is null, 0 or negative yields a span count of 1.
        val spanCount = max(data?.numberOfRows ?: 1, 1)
        itemDecoration = BrickCarouselItemDecoration(
            context, start, top, end, bottom, spacing, verticalSpacing, style, spaceExcludeDividerWidth, spanCount
        ).also {
            addItemDecoration(it)
        }

        // No click service is passed, so the footer's click handling comes from its more-link URL.
        setFooter(data?.listFooter)

        overScrollMode = OVER_SCROLL_NEVER

        applyBackground(vo)
    }

    /**
     * A missing background or an empty color clears the background; otherwise a filled rounded
     * rectangle is drawn with per-corner radii converted from dp.
     */
    private fun applyBackground(vo: ModularUWidgetCarouselBaseSectionVO) {
        val listBackground = vo.specialStyle?.listBackground
        if (listBackground == null || listBackground.backgroundColor.isNullOrEmpty()) {
            setBackground(null)
            return
        }
        val corners = listBackground.cornerRadii
        // RoundRectShape takes eight values as x/y radius pairs clockwise from top-left, so each
        // corner supplies the same value twice, and a missing corner is 0f.
        val radii = floatArrayOf(
            /** topLeft */
            corners?.topLeft?.let { Dp.toFloatPixels(it, context) } ?: 0f,
            corners?.topLeft?.let { Dp.toFloatPixels(it, context) } ?: 0f,
            /** topRight */
            corners?.topRight?.let { Dp.toFloatPixels(it, context) } ?: 0f,
            corners?.topRight?.let { Dp.toFloatPixels(it, context) } ?: 0f,
            /** bottomRight */
            corners?.bottomRight?.let { Dp.toFloatPixels(it, context) } ?: 0f,
            corners?.bottomRight?.let { Dp.toFloatPixels(it, context) } ?: 0f,
            /** bottomLeft */
            corners?.bottomLeft?.let { Dp.toFloatPixels(it, context) } ?: 0f,
            corners?.bottomLeft?.let { Dp.toFloatPixels(it, context) } ?: 0f
        )
        setBackground(ShapeDrawable().apply {
            // Passing no inset rectangle gives a solid shape rather than a ring.
            shape = RoundRectShape(radii, null, null)
            paint.style = Paint.Style.FILL
            paint.color = WidgetUtil.parseColor(listBackground.backgroundColor)
        })
    }

    /**
     * Listeners are cleared on detach, so without isCarouselHeightCacheEnabled() the scroll
     * listener comes back only at the next bind or update.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (CommonABTestMap.isCarouselHeightCacheEnabled()) {
            removeOnScrollListener(onScrollListener)
            addOnScrollListener(onScrollListener)
        }
    }

    /**
     * Clears every scroll listener on this view, not only onScrollListener, and detaches the snap
     * helper; it is reattached only when createLayoutManager runs again with the premium snap
     * type.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        clearOnScrollListeners()
        premiumPagerSnapHelper.attachToRecyclerView(null)
    }

    /**
     * Does nothing while the adapter is not a CommonListAdapter, for example while it is set to
     * null.
     */
    private fun setListFooterVHFactory(factory: CommonViewHolderFactory<CommonListEntity>) {
        (adapter as? CommonListAdapter)?.setFooterViewFactory(factory)
    }

    /**
     * A footer is shown only when a click listener can be built and the footer has a moreLink. The
     * "CAROUSEL_MORE_LINK" view type gets the RDS footer factory, any other type gets the common
     * one, and in every other case footer factories are removed.
     */
    private fun setFooter(footer: HeaderVO?, clickEventListener: ActionHandleService? = null) {
        val clickListener = if (clickEventListener != null) {
            View.OnClickListener { handleSeeMoreAction(clickEventListener) }
        } else {
            createMoreLinkClickListener(footer)
        }
        clickListener?.also {
            when {
                footer?.moreLink == null -> removeFooterViewFactory()
                footer.viewType == "CAROUSEL_MORE_LINK" -> setListFooterVHFactory(
                    RdsHorizontalFooterVHFactory(it, footer)
                )
                else -> setListFooterVHFactory(
                    CommonHorizontalFooterVHFactory(it, header = footer)
                )
            }
        } ?: removeFooterViewFactory()
    }

    /**
     * Sends a "SeeMore" action through the given service using this view's context.
     */
    private fun handleSeeMoreAction(service: ActionHandleService) {
        service.handleAction(context, ActionVO<Any>("SeeMore"))
    }

    private fun removeFooterViewFactory() {
        (adapter as? CommonListAdapter)?.removeAllFooterViewFactory()
    }

    /**
     * Returns null when the footer has no more-link URL, which makes setFooter remove the footer.
     */
    private fun createMoreLinkClickListener(footer: HeaderVO?): View.OnClickListener? {
        val linkUrl = footer?.moreLink?.url ?: return null
        val moreLoggingVO = footer.moreLink?.loggingVO
        return View.OnClickListener {
            handleMoreLinkClick(moreLoggingVO, linkUrl, it)
        }
    }

    /**
     * Without a resolvable activity the click does nothing, not even logging. Otherwise the click
     * is logged first and navigation happens only for a URL that SchemeUtil.isValidScheme accepts.
     */
    private fun handleMoreLinkClick(loggingVO: LoggingVO?, linkUrl: String, view: View) {
        val activity = ActivityUtil.findActivity(context) ?: return
        val activitySchemeHandler = EntryPointAccessors.fromApplication(
            activity, CommonModuleEntryPoint::class.java
        ).schemeHandler
        ViewEventLogHelper.logClick(trackingLogger, view, loggingVO)
        if (SchemeUtil.isValidScheme(linkUrl)) {
            activitySchemeHandler.handleUrl(activity, linkUrl)
        }
    }

    /**
     * Removes from index 0 until none remain, so decorations added by any code are dropped as
     * well.
     */
    private fun clearItemDecorations() {
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    }

    /**
     * Each call replaces the keeper. Its callback writes the position back into the passed data
     * object and, when storeTag is true, into the view tag.
     */
    private fun keepScrollPosition(data: ScrollPositionData, storeTag: Boolean) {
        scrollPositionKeeper = ScrollPositionKeeper(this).also { keeper ->
            keeper.scrollCallback = { position ->
                data.scrollPosition = position
                if (storeTag) {
                    setTag(R.id.uwidget_scroll_position, position)
                }
            }
        }
    }

    /**
     * With null data, the previous keeper is left in place.
     */
    private fun applyScrollPosition(data: ScrollPositionData? = null, storeTag: Boolean = false) {
        data?.let {
            keepScrollPosition(it, storeTag)
        }
    }

    /**
     * A null model or an unset position restores to position 0.
     */
    private fun restoreScrollPosition(
        data: ScrollPositionData?,
        listener: ScrollPositionKeeper.OnRestorePositionListener? = null
    ) {
        scrollPositionKeeper?.restorePosition(data?.scrollPosition ?: 0, listener)
    }

    /**
     * Under isCarouselHeightCacheEnabled() the visible entities come from the adapter keyed by
     * uniqueKey; otherwise the linear helper is used. Reco logging runs only when the section's
     * resource carries logging data.
     */
    private fun recordImpressions() {
        val entityInfoList = if (CommonABTestMap.isCarouselHeightCacheEnabled()) {
            getGridVisibleEntities(commonListAdapter, uniqueKey)
        } else {
            getLinearVisibleEntities()
        }

        sectionModel?.resource?.logging?.let {
            recoLoggingHelper?.logWidgetItemImpressedIfNotYet(
                it, uniqueId, visibleEntityCollector
            )
        }

        productUnitImpressionLoggerProxy?.get()?.recordImpressionFor(entityInfoList)
    }

    /**
     * Picks in this order: isGrid gives a vertical two-span grid, either system or RDS; otherwise
     * spanCount > 1 gives a horizontal system grid with that many spans; then the comparison
     * linear manager; otherwise the custom linear manager. For example, spanCount 3 with isGrid
     * false yields a horizontal three-span grid. Every variant records impressions when layout
     * completes.
     */
    fun createLayoutManager(
        isGrid: Boolean,
        itemWidthDp: Int = 0,
        scrollSnapType: String? = null,
        spanCount: Int?,
        useSystemGrid: Boolean = false,
        isComparison: Boolean = false,
        measureUWidgetHeight: Boolean = false,
        useItemWidth: Boolean = false
    ) {
        layoutManager = when {
            isGrid -> {
                if (useSystemGrid) {
                    // The grid branch ignores spanCount and always uses 2 vertical spans.
                    CustomSystemGridLayoutManager(
                        context,
                        2,
                        RecyclerView.VERTICAL,
                        false,
                        Dp.toPixels(itemWidthDp, context),
                        useItemWidth,
                        LayoutListener {
                            recordImpressions()
                        },
                    )
                } else {
                    CustomGridLayoutManager(
                        context,
                        spanCount = 2,
                        layoutListener = LayoutListener {
                            recordImpressions()
                        },
                    )
                }
            }
            (spanCount ?: 1) > 1 -> {
                // Inside this branch spanCount is non-null and greater than 1, so the fallback is
                // never used.
                CustomSystemGridLayoutManager(
                    context,
                    spanCount ?: 1,
                    RecyclerView.HORIZONTAL,
                    false,
                    Dp.toPixels(itemWidthDp, context),
                    useItemWidth,
                    LayoutListener {
                        recordImpressions()
                    },
                )
            }
            isComparison -> {
                // Item width is passed in px, and the orientation is forced to horizontal.
                CustomComparisonLinearLayoutManager(
                    context,
                    Dp.toPixels(itemWidthDp, context),
                    LayoutListener {
                        recordImpressions()
                    },
                ).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            }
            else -> {
                // Only this variant receives the height listeners that feed ensureMinimumHeight
                // and ensureMinimumHeightWithMargins.
                CustomLinearLayoutManager(
                    context,
                    Dp.toPixels(itemWidthDp, context),
                    layoutListener = LayoutListener {
                        recordImpressions()
                    },
                    heightListener = UpdateHeightListener { height ->
                        ensureMinimumHeight(height)
                    },
                    measureUWidgetHeight = measureUWidgetHeight,
                    uWidgetHeightListener = UpdateHeightListener { height ->
                        ensureMinimumHeightWithMargins(height)
                    },
                )
            }
        }

        (layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Installed on every GridLayoutManager variant, and the value is 2 whatever the
            // manager's spanCount.
            override fun getSpanSize(position: Int): Int {
                // 아이템이 하나뿐이면 두 칸을 모두 차지
                return if ((adapter?.itemCount ?: 0) == 1) 2 else 1
            }
        }

        // Other snap types leave any previously attached helper as it is.
        when (scrollSnapType) {
            "TYPE_PREMIUM_FRESH" -> {
                premiumPagerSnapHelper.attachToRecyclerView(this)
            }
            else -> Unit
        }
    }

    /**
     * Posting defers the change until the current measure or layout pass has finished; the
     * repeated check skips the write if another posted update has already raised the height.
     */
    private fun ensureMinimumHeight(height: Int) {
        runCatching {
            if (minimumHeight < height) {
                post {
                    if (minimumHeight < height) {
                        minimumHeight = height
                    }
                }
            }
        }
    }

    /**
     * The floor is the child height plus this view's vertical padding and its own top and bottom
     * margins; for example, padding 8 + 8, margins 16 + 0 and a child of 300 px give 332.
     */
    private fun ensureMinimumHeightWithMargins(height: Int) {
        runCatching {
            val paddingHeight = paddingTop + paddingBottom
            val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val bottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val minimumTargetHeight = paddingHeight + topMargin + bottomMargin + height

            if (minimumHeight < minimumTargetHeight) {
                post {
                    if (minimumHeight < minimumTargetHeight) {
                        minimumHeight = minimumTargetHeight
                    }
                }
            }
        }
    }

    /**
     * 저장된 레이아웃 키 해시와 섹션 데이터의 해시가 같으면 레이아웃 매니저를 유지하고, 아니면 다시 구성합니다.
     *
     * 해시에는 useItemWidthForSingleItem, useFullWidthOnlyForSingleItem, itemDecorations, listFooter, viewMode 가 포함됩니다.
     *
     * @param vo 캐러셀 섹션 모델 (레이아웃 구성 정보 포함)
     * @param itemCount 현재 아이템 개수
     * @param isComparisonLayout 비교 레이아웃 여부
     */
    private fun updateLayoutManagerIfChanged(
        vo: ModularUWidgetCarouselBaseSectionVO,
        itemCount: Int,
        isComparisonLayout: Boolean
    ) {
        val data = vo.data
        // Reads the hash from the view tag; a missing or non-Int tag counts as no stored hash.
        val oldHash = getTag(R.id.uwidget_carousel_layout_manager_key_hash) as? Int

        // Rebuilds when nothing is stored, when the section has no data, or when the computed hash
        // differs.
        if (oldHash == null || data == null || oldHash != computeLayoutKeyHash(data)) {
            setTag(R.id.uwidget_carousel_layout_manager_key_hash, oldHash)
            configureLayoutManager(vo, itemCount, useSystemGrid = true, isComparisonLayout)
        }
    }

    /**
     * 레이아웃 매니저 구성을 중앙화하여 초기 설정과 업데이트 모두에서 사용합니다.
     *
     * @param vo 캐러셀 섹션 모델
     * @param itemCount 현재 아이템 개수
     * @param useSystemGrid SystemGrid 사용 여부 (update 경로에서만 true)
     * @param isComparisonLayout 비교 레이아웃 여부
     */
    private fun configureLayoutManager(
        vo: ModularUWidgetCarouselBaseSectionVO,
        itemCount: Int,
        useSystemGrid: Boolean,
        isComparisonLayout: Boolean
    ) {
        val data = vo.data
        when {
            // A single item with useItemWidthForSingleItem is never laid out as a grid; the width
            // falls back to ViewGroup.LayoutParams.WRAP_CONTENT when the resource has none.
            data?.useItemWidthForSingleItem == true && itemCount == 1 -> {
                val itemWidth = vo.resource?.itemWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT
                val type = vo.specialStyle?.scrollSnapType
                createLayoutManager(
                    false,
                    itemWidth,
                    type,
                    vo.data?.numberOfRows,
                    useSystemGrid,
                    isComparisonLayout,
                    useItemWidth = isMultipleRowsNotFilled(vo),
                )
            }
            // With useFullWidthOnlyForSingleItem, only exactly one item switches to the two-span
            // grid.
            data?.useFullWidthOnlyForSingleItem == true -> {
                val isGrid = itemCount == 1
                val itemWidth = vo.resource?.itemWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT
                val type = vo.specialStyle?.scrollSnapType
                createLayoutManager(
                    isGrid,
                    itemWidth,
                    type,
                    vo.data?.numberOfRows,
                    useSystemGrid,
                    isComparisonLayout,
                    useItemWidth = isMultipleRowsNotFilled(vo),
                )
            }
            else -> {
                // By default one or two items use the two-span grid, so two items share the width.
                // More items use the linear or multi-row layout, with DEFAULT_ITEM_WIDTH as the
                // fallback width; only this branch passes fixCarouselHeight through as
                // measureUWidgetHeight.
                val isGrid = itemCount == 1 || itemCount == 2
                val itemWidth = vo.resource?.itemWidth ?: DEFAULT_ITEM_WIDTH
                val type = vo.specialStyle?.scrollSnapType
                createLayoutManager(
                    isGrid,
                    itemWidth,
                    type,
                    vo.data?.numberOfRows,
                    useSystemGrid,
                    isComparisonLayout,
                    measureUWidgetHeight = vo.specialStyle?.fixCarouselHeight ?: false,
                    useItemWidth = isMultipleRowsNotFilled(vo),
                )
            }
        }
    }

    /**
     * Item counts are bucketed, so a change from 3 to 7 items keeps THREE_OR_MORE_PRODUCT and does
     * not by itself force a rebuild, while a change from 2 to 3 does. The other inputs contribute
     * through their own hashCode.
     */
    private fun computeLayoutKeyHash(data: ModularUWidgetCarouselDataVO): Int {
        val viewMode = when (data.entityList?.size ?: 0) {
            1 -> CarouselViewMode.SINGLE_PRODUCT
            2 -> CarouselViewMode.TWO_PRODUCT
            else -> CarouselViewMode.THREE_OR_MORE_PRODUCT
        }
        return Objects.hash(
            data.useItemWidthForSingleItem,
            data.useFullWidthOnlyForSingleItem,
            data.itemDecorations,
            data.listFooter,
            viewMode
        )
    }

    /**
     * True only when numberOfRows is above 1 and multipleRowsNotFillSingleItem is true; a
     * single-row section always gets false.
     */
    private fun isMultipleRowsNotFilled(vo: ModularUWidgetCarouselBaseSectionVO?): Boolean {
        val numberOfRows = vo?.data?.numberOfRows
        return numberOfRows != null && numberOfRows > 1 && vo?.data?.multipleRowsNotFillSingleItem == true
    }

    /**
     * Placeholders are appended only when the count is positive and a real list exists. For
     * example, 4 entities and a count of 2 give 6 items, while a null list returns null whatever
     * the count.
     */
    private fun buildEntitiesWithPlaceholders(
        vo: ModularUWidgetCarouselBaseSectionVO,
        anchorEntity: ModularWidgetEntity,
    ): List<CommonListEntity>? {
        val entityList = vo.data?.entityList
        val loadingPlaceholderCount = vo.data?.loadingPlaceholderCount ?: 0

        return if (loadingPlaceholderCount > 0 && entityList != null) {
            ArrayList<CommonListEntity>(loadingPlaceholderCount)
                .apply {
                    repeat(loadingPlaceholderCount) {
                        add(LoadingPlaceholderEntity(anchorEntity))
                    }
                }
                .let {
                    // List + List builds a new list, so the section's own entity list is not
                    // modified.
                    entityList + it
                }
        } else {
            entityList
        }
    }

    /**
     * Mixes the section's decoration, style, footer and row count with its resource fields; a
     * change in any of them makes applyStyleIfChanged rebuild decorations.
     */
    private fun computeStyleKeyHash(vo: ModularUWidgetCarouselBaseSectionVO): Int {
        val data = vo.data
        val dividerVO = data?.itemDecorations?.divider
        val spaceVO = vo.data?.itemDecorations?.space
        val specialStyle = vo.specialStyle
        val numberOfRows = vo.data?.numberOfRows
        val listFooter = vo.data?.listFooter

        val resourceStyle = vo.resource?.style
        val resourceLogging = vo.resource?.logging
        val resourceDivider: DividerVO? = vo.resource?.divider
        val resourceViewType = vo.resource?.viewType
        val resourceItemWidth = vo.resource?.itemWidth
        val resourceMetadata = vo.resource?.metadata

        return Objects.hash(
            dividerVO,
            spaceVO,
            specialStyle,
            numberOfRows,
            listFooter,
            resourceStyle,
            resourceLogging,
            resourceDivider,
            resourceViewType,
            resourceItemWidth,
            resourceMetadata
        )
    }

    companion object {
        /**
         * A width in dp, converted to px in createLayoutManager.
         */
        const val DEFAULT_ITEM_WIDTH = 152
        /**
         * Default span count for the two grid layout managers.
         */
        const val DEFAULT_SPAN = 2

        /**
         * Creates the view with full-width, wrap-content margin params whose margins come from the
         * given LayoutParamsVO, each 0 when absent; ensureMinimumHeightWithMargins later reads
         * these margins.
         */
        fun create(context: Context, layoutParams: LayoutParamsVO?): ModularWidgetUWidgetCarousel {
            return ModularWidgetUWidgetCarousel(context).apply {
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    layoutParams?.margin?.let { it.startToPx(context) } ?: 0,
                    layoutParams?.margin?.let { it.topToPx(context) } ?: 0,
                    layoutParams?.margin?.let { it.endToPx(context) } ?: 0,
                    layoutParams?.margin?.let { it.bottomToPx(context) } ?: 0,
                )
                this.layoutParams = params
            }
        }

        /**
         * Used only as the item-count bucket in computeLayoutKeyHash.
         */
        enum class CarouselViewMode {
            SINGLE_PRODUCT, TWO_PRODUCT, THREE_OR_MORE_PRODUCT
        }
    }
}
