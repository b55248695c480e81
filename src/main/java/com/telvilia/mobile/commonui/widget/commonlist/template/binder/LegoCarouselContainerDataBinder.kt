/*
 * Binds a horizontal carousel component: it builds a fresh list adapter for the nested
 * RecyclerView, fills it with the child items, and configures a scroll-controlled layout manager,
 * spacing decoration, optional background and end gradient mask, then restores the saved scroll
 * position. When the layout manager reports how many items are visible, a companion helper takes
 * one of two paths. If scrolling is disabled, it shows a remaining-count label and reports UI
 * attributes. Otherwise it resizes the end spacing to fit the gradient mask. Both paths then write
 * the last visible index into exposure logging schemas. The remainCount and scrollPositionKeeper
 * fields are shared between a bind and its later callbacks, so they hold values from the most
 * recent bind only.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.lego.CarouselInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.TextStyleParamsVO
import com.telvilia.mobile.common.dto.DynamicComponentItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.dynamicview.CarouselDynamicViewItemVOWithScrollPosition
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.findLastVisiblePosition
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ColorChipOptionView
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoCarouselContainerViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.view.ControlledScrollLinearLayoutManager
import com.telvilia.mobile.commonui.widget.commonlist.template.view.LegoCarouselContainerViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.template.view.RemainTextView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widgetplatform.BrickCarouselItemDecoration
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyGradientStyle
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.max

/**
 * Receives an optional DependenciesProvider, exposed through the overridden dependenciesProvider
 * property. When it is null, the singleton RdsExtensionServiceProvider is used and callback-based
 * UI attribute tracking is skipped.
 */
class LegoCarouselContainerDataBinder(
    private val dependenciesProvider17: DependenciesProvider?
) : LegoDataBinder<CarouselDynamicViewItemVOWithScrollPosition, LegoCarouselContainerViewHolder>() {

    /**
     * Replaced on every bind by restoreScrollPosition; only the keeper for the latest binding is
     * held.
     */
    private var scrollPositionKeeper: ScrollPositionKeeper? = null
    /**
     * Number of children not shown when scrolling is disabled: children plus extra count minus
     * visible items. It is reset to 0 on each bind, and trackUiAttributes emits an empty counter
     * whenever it is not positive.
     */
    private var remainCount = 0

    override fun bindViewContent(data: CarouselDynamicViewItemVOWithScrollPosition, viewHolder: LegoCarouselContainerViewHolder) {
        val carouselList = viewHolder.view.findViewById<RecyclerView>(R.id.carousel_list)
        val remainTextView = viewHolder.view.findViewById<RemainTextView>(R.id.remain_text)
        // A null result falls back to defaults further down: not centred vertically, scrolling
        // enabled, zero padding and spacing.
        val innerParams = viewHolder.innerParams as CarouselInnerParamsVO?
        val counterTextStyle = viewHolder.getInvisibleCounterTextStyle()
        // A new adapter is built on every bind, with its dependencies pulled from
        // application-level Hilt entry points, so items from an earlier binding of this holder are
        // never shown.
        val commonListAdapter = CommonListAdapter(
            EntryPointAccessors.fromApplication(
                carouselList.context,
                CommonUiModuleEntryPoint::class.java
            ).commonViewTypeStore,
            EntryPointAccessors.fromApplication(
                carouselList.context,
                CommonUiModuleEntryPoint::class.java
            ).dynamicCommonVHFactoryManager,
            EntryPointAccessors.fromApplication(
                carouselList.context,
                CommonModuleEntryPoint::class.java
            ).crashlytics
        )
        // Per-bind state is reset before anything else, so the label stays hidden and the count
        // stays zero unless the visible-count callback sets them again.
        remainCount = 0
        carouselList.adapter = null
        carouselList.adapter = commonListAdapter
        remainTextView.visibility = View.GONE

        // The provider's service is preferred, and the global instance covers a null provider or a
        // provider without a service.
        val rdsExtensionServiceProvider = dependenciesProvider?.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()

        bindLogging(data, rdsExtensionServiceProvider)

        // The third argument is true only when the vertical alignment is exactly "center"; a
        // missing value counts as not centred.
        val layoutManager = ControlledScrollLinearLayoutManager(
            carouselList,
            RecyclerView.HORIZONTAL,
            innerParams?.childrenAlignment?.vertical == "center"
        )
        layoutManager.canScroll = innerParams?.scrollEnabled ?: true
        // The listener captures this bind's data, views and adapter, and hands them to the
        // companion helper together with the binder, which updates the binder's remainCount.
        layoutManager.visibleCountListener = { numVisibleItems ->
            updateCarouselState(
                layoutManager,
                this,
                data,
                remainTextView,
                counterTextStyle,
                rdsExtensionServiceProvider,
                viewHolder,
                carouselList,
                innerParams,
                commonListAdapter,
                numVisibleItems
            )
        }
        carouselList.layoutManager = layoutManager
        // Earlier listeners are removed first, so a recycled holder never carries scroll listeners
        // bound to a previous item's data.
        carouselList.clearOnScrollListeners()
        carouselList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        clampScrolledToItems(data, recyclerView)
                    }
                }
            }
        )
        // Null children map to null entries, so adapter positions stay aligned with data
        // positions. When children is null, the adapter is left empty.
        val list = data.data?.children?.map { it?.let { DynamicComponentItemEntity(it, rdsExtensionServiceProvider) } } ?: emptyList()
        if (data.data?.children != null) {
            commonListAdapter.updateItemList(list)
        }
        // Under this flag every child gets the same height. Each item is measured at the layout
        // width in dp, or at 88 dp when no size is given, and the tallest result is applied as
        // each child attaches.
        if (CommonABTestMap.isCarouselFixedHeightEnabled()) {
            val widthWithMinimum = data.layoutParams?.size?.let { carouselList.context.dpToPxRounded(it.width.toInt()) }
                ?: carouselList.context.dpToPxRounded(88)
            val childHeight = measureMaxChildHeight(carouselList, commonListAdapter, widthWithMinimum)
            carouselList.addOnChildAttachStateChangeListener(
                object : RecyclerView.OnChildAttachStateChangeListener {
                    // A child with no layout params is left alone. When measurement returned null
                    // because there were no items, the params are reassigned unchanged.
                    override fun onChildViewAttachedToWindow(view: View) {
                        (view.layoutParams as? ViewGroup.LayoutParams)?.apply {
                            childHeight?.let {
                                height = it
                            }
                            view.layoutParams = this
                        }
                    }

                    override fun onChildViewDetachedFromWindow(view: View) {
                    }
                }
            )
        }
        if (CommonABTest.isRluxW49Enabled()) {
            applyBackground(
                group = viewHolder.view,
                params = innerParams
            )
        }
        applyGradientMask(
            group = viewHolder.view,
            params = innerParams
        )
        // The decoration must be installed before the visible-count callback runs, because
        // syncGradientMaskWidth reads the decoration at index 0.
        applyItemDecoration(
            view = carouselList,
            vo = innerParams
        )
        restoreScrollPosition(carouselList, data)
    }

    /**
     * Only applied under the flag checked in bindViewContent, and only when a background style is
     * present.
     */
    private fun applyBackground(
        group: LegoCarouselContainerViewGroup,
        params: CarouselInnerParamsVO?
    ) {
        params?.style?.background?.let { background ->
            group.setBackgroundStyle(background)
        }
    }

    private fun applyGradientMask(
        group: LegoCarouselContainerViewGroup,
        params: CarouselInnerParamsVO?
    ) {
        val gradientMaskView = group.findViewById<View>(R.id.gradient_mask)
        val carouselListView = group.findViewById<RecyclerView>(R.id.carousel_list)

        // Hidden first so that a recycled view does not keep the visibility from an earlier item.
        // The mask is shown only when scrolling is enabled and an end gradient style exists.
        gradientMaskView.visibility = View.GONE

        params?.takeIf { it.scrollEnabled }?.style?.linearGradientMaskAtEnd?.let { gradientmaskAtEnd ->
            carouselListView.overScrollMode = View.OVER_SCROLL_NEVER
            gradientMaskView.visibility = View.VISIBLE

            gradientMaskView.layoutParams?.let { lp ->
                lp.width = params?.style?.linearGradientMaskWidth?.let {
                    Dp.toPixels(it, group.getContext())
                } ?: 0
                gradientMaskView.layoutParams = lp
            }

            gradientMaskView.applyGradientStyle(gradientmaskAtEnd)
        }
    }

    /**
     * Every existing decoration is removed so that exactly one BrickCarouselItemDecoration sits at
     * index 0. Missing or non-positive dp values become 0: top padding 12 becomes 12 dp in pixels,
     * and -4 becomes 0. Left and right padding are kept, and the start and end edges are spaced by
     * the decoration instead.
     */
    private fun applyItemDecoration(
        view: RecyclerView,
        vo: CarouselInnerParamsVO?
    ) {
        while (view.itemDecorationCount > 0) {
            view.removeItemDecorationAt(0)
        }
        view.setPadding(
            view.paddingLeft,
            Dp.toPixels(vo?.padding?.top?.toInt().takeIf { (it ?: 0) > 0 } ?: 0, view.context),
            view.paddingRight,
            Dp.toPixels(vo?.padding?.bottom?.toInt().takeIf { (it ?: 0) > 0 } ?: 0, view.context),
        )
        view.addItemDecoration(
            BrickCarouselItemDecoration(
                view.context,
                startEdgeSpacing = Dp.toPixels(vo?.padding?.start?.toInt().takeIf { (it ?: 0) > 0 } ?: 0, view.context),
                endEdgeSpacing = Dp.toPixels(vo?.padding?.end?.toInt().takeIf { (it ?: 0) > 0 } ?: 0, view.context),
                itemSpacing = Dp.toPixels(vo?.itemSpacing?.toInt().takeIf { (it ?: 0) > 0 } ?: 0, view.context),
                spaceExcludeDividerWidth = vo?.spaceExcludeDividerWidth,
            )
        )
    }

    /**
     * Returns the receiver when it is already a LoggingVO, parses it when it is a Map, and returns
     * null for anything else.
     */
    private fun Any?.toLoggingVO(): LoggingVO? {
        return this as? LoggingVO ?: (this as? Map<*, *>)?.let { parseLoggingVo(it) }
    }

    /**
     * Depth-first search in child order. A ViewGroup that matches the type is added but not
     * searched further.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> ViewGroup.findChildrenOfType(type: Class<T>): List<T> {
        val result = mutableListOf<T>()

        for (i in 0 until childCount) {
            val view = getChildAt(i)

            if (type.isInstance(view)) {
                result.add(view as T)
            } else if (view is ViewGroup) {
                result.addAll(view.findChildrenOfType(type))
            }
        }

        return result
    }

    /**
     * Only a value already typed as LoggingVO is returned. A raw map yields null until bindLogging
     * replaces it with the parsed object.
     */
    private val CarouselDynamicViewItemVOWithScrollPosition.loggingVO: LoggingVO?
        get() = data?.logging as? LoggingVO

    /**
     * On either branch exposure is tracked once per bind. A parsed map is written back into the
     * data, so later loggingVO reads and schema updates find the typed object.
     */
    private fun bindLogging(
        data: CarouselDynamicViewItemVOWithScrollPosition,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
    ) {
        (data.data?.logging as? LoggingVO)?.let { loggingVO ->
            loggingVO.trackExposure(rdsExtensionServiceProvider)
        } ?: data.data?.logging?.toLoggingVO()?.let { loggingVO ->
            data.data?.logging = loggingVO
            loggingVO.trackExposure(rdsExtensionServiceProvider)
        }
    }

    private fun trackUiAttributes(
        data: CarouselDynamicViewItemVOWithScrollPosition,
        viewHolder: LegoCarouselContainerViewHolder,
    ) {
        // The adapter's item count, not the visible count. It becomes the string "null" when no
        // adapter is set.
        val numberOfChildren = viewHolder.view.findViewById<RecyclerView>(R.id.carousel_list).adapter?.itemCount.toString()
        // Uses the counter's format, or "+%d" when none is given: a remainCount of 3 gives "+3",
        // and a count of zero or less gives an empty string.
        val remainingCounterValue =
            takeIf { remainCount > 0 }?.let {
                (data.data?.endInvisibleChildrenCounter?.remainCountFormat ?: "+%d").format(remainCount)
            }.orEmpty()

        // With UI attributes enabled, values go through the provider's callback under the holder's
        // logging key, and nothing is sent without both. Otherwise they are stored as a map in the
        // view tag for other logging code to read.
        if (viewHolder.enableUIAttribute) {
            dependenciesProvider?.trackUiAttribute?.let { track ->
                viewHolder.loggingKey?.let { key ->
                    val hexColorList =
                        viewHolder.view.findChildrenOfType(ColorChipOptionView::class.java)
                            .mapNotNull { it.hexColor }
                            .joinToString(",")

                    track(key, "colorHexList", hexColorList)
                    track(key, "numberOfVisibleChildren", numberOfChildren)
                    track(key, "remainingCounter", remainingCounterValue)
                }
            }
        } else {
            viewHolder.view.setTag(
                R.id.logging_extra_value,
                mapOf(
                    "numberColorChipsVisible" to numberOfChildren,
                    "colorTextValue" to remainingCounterValue,
                )
            )
        }
    }

    /**
     * Sets the decoration's end spacing. While the mask is visible and not every item fits, the
     * spacing equals the mask width; for example, 3 of 5 visible with a 24 dp mask gives 24 dp in
     * pixels. Otherwise the mask is hidden and the spacing falls back to the end padding.
     */
    private fun syncGradientMaskWidth(
        numVisibleItems: Int,
        carouselListView: RecyclerView,
        group: LegoCarouselContainerViewGroup,
        params: CarouselInnerParamsVO?,
        commonListAdapter: CommonListAdapter,
    ) {
        // Nothing is adjusted until applyItemDecoration has installed a decoration of the expected
        // type.
        if (carouselListView.itemDecorationCount == 0) {
            return
        }

        val itemDecoration =
            carouselListView.getItemDecorationAt(0) as? BrickCarouselItemDecoration ?: return

        val gradientMaskView = group.findViewById<View>(R.id.gradient_mask)

        val newDecorationWidth =
            if (numVisibleItems < commonListAdapter.itemCount && gradientMaskView.visibility == View.VISIBLE) {
                params?.style?.linearGradientMaskWidth?.let {
                    Dp.toPixels(it, carouselListView.context)
                }
            } else {
                gradientMaskView.visibility = View.GONE
                Dp.toPixels(
                    params?.padding?.end?.toInt().takeIf { (it ?: 0) > 0 } ?: 0,
                    carouselListView.context
                )
            }

        // newDecorationWidth is the end spacing in pixels. It is null when no mask width is set,
        // leaving the decoration unchanged. Decorations are invalidated only on a real change.
        if (newDecorationWidth != null && newDecorationWidth != itemDecoration.endEdgeSpacing) {
            itemDecoration.endEdgeSpacing = newDecorationWidth
            carouselListView.invalidateItemDecorations()
        }
    }

    /**
     * Creates and binds a separate holder for every item, then measures it at the exact width with
     * no height limit, so the cost grows with item count. Returns the tallest measured height, or
     * null for an empty adapter.
     */
    private fun measureMaxChildHeight(view: RecyclerView, adapter: CommonListAdapter, itemWidth: Int): Int? {
        if (adapter.itemCount == 0) return null

        val viewHolders = mutableListOf<CommonViewHolder<*>>()

        var maxHeight = 0
        repeat(adapter.itemCount) {
            val viewHolder = adapter.onCreateViewHolder(view, adapter.getItemViewType(it))
            adapter.onBindViewHolder(viewHolder, it)
            val itemView = viewHolder.itemView

            val childWidthSpec = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY)
            val childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            itemView.measure(childWidthSpec, childHeightSpec)
            maxHeight = max(maxHeight, itemView.measuredHeight)

            viewHolders.add(viewHolder)
        }
        return maxHeight
    }

    /**
     * The keeper's callback writes each new position back into the data, so the position can be
     * restored the next time this data is bound.
     */
    private fun restoreScrollPosition(carouselList: RecyclerView, data: CarouselDynamicViewItemVOWithScrollPosition) {
        scrollPositionKeeper = ScrollPositionKeeper(carouselList).apply {
            scrollCallback = { newPosition -> data.scrollPosition = newPosition }
        }
        scrollPositionKeeper?.restorePosition(data.scrollPosition, null)
    }

    companion object {
        /**
         * Runs on every visible-count report from the layout manager. Non-scrolling carousels get
         * the remaining counter and UI attributes; scrolling ones get mask spacing.
         */
        private fun updateCarouselState(
            layoutManager: ControlledScrollLinearLayoutManager,
            binder: LegoCarouselContainerDataBinder,
            data: CarouselDynamicViewItemVOWithScrollPosition,
            remainTextView: RemainTextView,
            remainTextStyle: TextStyleParamsVO?,
            rdsExtensionServiceProvider: RdsExtensionServiceProvider,
            viewHolder: LegoCarouselContainerViewHolder,
            carouselList: RecyclerView,
            innerParams: CarouselInnerParamsVO?,
            commonListAdapter: CommonListAdapter,
            numVisibleItems: Int,
        ) {
            if (!layoutManager.canScroll) {
                // Example: 4 children, an extraRemainCount of 6 and 3 visible items give a
                // remainCount of 7.
                val itemCount = (data.data?.children?.size ?: 0) + (data.data?.endInvisibleChildrenCounter?.extraRemainCount ?: 0)
                binder.remainCount = itemCount - numVisibleItems

                remainTextView.bindRemainCount(
                    data.data?.endInvisibleChildrenCounter,
                    binder.remainCount,
                    remainTextStyle,
                    rdsExtensionServiceProvider,
                    viewHolder.enableUIAttribute
                )

                binder.trackUiAttributes(data, viewHolder)
            } else {
                binder.syncGradientMaskWidth(
                    numVisibleItems = numVisibleItems,
                    carouselListView = carouselList,
                    group = viewHolder.view,
                    params = innerParams,
                    commonListAdapter = commonListAdapter
                )
            }
            // Runs on both branches, so the logged index tracks every visible-count report.
            binder.putNumVisibleItems(data, carouselList)
        }
    }

    /**
     * Stores the last visible index, not a count, as a Double under "numVisibleItems" in every
     * page-exit schema. It is -1 when no position is found, and it is overwritten on each report.
     */
    private fun putNumVisibleItems(
        data: CarouselDynamicViewItemVOWithScrollPosition,
        view: RecyclerView
    ) {
        data.loggingVO?.let { vo ->
            val lastVisiblePosition = view.findLastVisiblePosition() ?: -1
            vo.loggingBypass?.exposureSchemasToFlushOnPageExit.orEmpty().forEach { schema ->
                schema.mandatory.put("numVisibleItems", lastVisiblePosition.toDouble())
            }
        }
    }

    /**
     * Called when scrolling becomes idle. It keeps the largest last visible index seen, so the
     * value never decreases.
     */
    private fun clampScrolledToItems(
        data: CarouselDynamicViewItemVOWithScrollPosition,
        view: RecyclerView
    ) {

        data.loggingVO?.let { vo ->
            val lastVisiblePosition = view.findLastVisiblePosition() ?: -1
            vo.loggingBypass?.exposureSchemasToFlushOnPageExit.orEmpty().forEach { schema ->
                val current = schema.mandatory.get("numScrolledToItems").toString().toIntOrNull() ?: -1
                val updated = current.coerceAtLeast(lastVisiblePosition)
                schema.mandatory.put("numScrolledToItems", updated)
            }
        }
    }

    /**
     * Supplies the base class with the constructor's provider, which may be null.
     */
    override val dependenciesProvider: DependenciesProvider?
        get() = dependenciesProvider17
}
