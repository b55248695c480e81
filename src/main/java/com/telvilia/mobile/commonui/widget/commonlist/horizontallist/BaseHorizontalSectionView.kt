/*
 * An abstract RelativeLayout that shows a horizontally scrolling RecyclerView fed by a
 * CommonListAdapter from the Hilt entry point, with an optional header, footer text and background
 * image supplied by subclasses. setupRecyclerView must run before setItemData or
 * resetScrollPosition, because it creates the scroll position keeper and attaches the scroll
 * listener. setItemData stores the group and session id and fills the adapter through a
 * feature-flagged path. It may then restore the scroll position, and it posts a count of visible
 * items. When the group is HorizontalImpressionable, scroll callbacks and viewability updates
 * write visible counts and positions back into that group, so the group object is state shared
 * between this view and logging.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HorizontalImpressionViewability
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.logger.HorizontalImpressionViewabilityHandlerImpl
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.PreMeasurableViewHolder
import com.telvilia.mobile.commonui.widget.scrollcontrol.ScrollPositionKeeper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.util.getGridVisibleEntities
import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import dagger.hilt.android.EntryPointAccessors

/**
 * 가로 리스트의 기본 구현 View
 * 자동 로깅 기능이 적용된 View
 */
abstract class BaseHorizontalSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), HorizontalImpressionViewability {

    /**
     * Last group passed to setItemData; impression counters and viewability positions are written
     * back into this object, not kept in the view.
     */
    private var groupBase: GroupBase? = null
    private var sessionId: String? = null
    /**
     * Only applyGroupEntities changes this: it sets it from a MixedProductGroupEntity and resets
     * it to false for other groups, while the fallback path leaves the previous value untouched.
     */
    private var viewabilityLoggingEnabled: Boolean = false
    private var restorePosition = false
    /**
     * Created in setupRecyclerView; calling resetScrollPosition, or setItemData with
     * restorePosition true, before that throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollPositionKeeper: ScrollPositionKeeper

    var lazyTrackingLogger: Lazy<TrackingLogger>? = null

    var onRestorePositionListener: ScrollPositionKeeper.OnRestorePositionListener? = null

    abstract val containerView: ViewGroup
    abstract val recyclerView: RecyclerView
    abstract val headerContainer: ViewGroup?
    abstract val footerTextView: TextView?
    abstract val backgroundImage: ImageView?

    private val adapter: CommonListAdapter = EntryPointAccessors.fromApplication(context,
        CommonUiModuleEntryPoint::class.java
        ).commonListAdapterFactory.create()

    /**
     * The lambda looks up the lifecycle owner from this view whenever the handler calls it, rather
     * than capturing one at construction.
     */
    private val viewabilityHandler = HorizontalImpressionViewabilityHandlerImpl({ lifecycleOwnerOf(this) })

    private fun lifecycleOwnerOf(view: View): LifecycleOwner? {
        return view.getOrCreateLifecycleOwner()
    }

    /**
     * Posted to the RecyclerView so the layout manager reports positions after the pending layout
     * pass instead of stale ones from before the new items.
     */
    protected open fun postNumVisibleItemsUpdate() {
        recyclerView.post { updateNumVisibleItems(this@BaseHorizontalSectionView) }
    }

    /**
     * A null header is ignored and leaves any current header in place; clearHeader is the way to
     * remove it.
     */
    fun setHeaderView(headerView: View?) {
        if (headerView == null) {
            return
        }
        headerContainer?.removeAllViews()
        headerContainer?.addView(headerView)
        // Forces the header to fill the container's width regardless of the width it was inflated
        // with.
        headerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun resetScrollPosition() {
        scrollPositionKeeper.reset()
    }

    fun setRestorePosition(restorePosition: Boolean) {
        this.restorePosition = restorePosition
    }

    /**
     * Each call adds another scroll listener, so calling it more than once makes scroll events
     * update the counters several times.
     */
    fun setupRecyclerView() {
        recyclerView.also {
            it.adapter = adapter
            it.setHasFixedSize(true)
            addScrollListener(it)
        }
        scrollPositionKeeper = ScrollPositionKeeper(recyclerView)
    }

    /**
     * With true the adapter refreshes at once; otherwise the refresh is queued on this view, so it
     * runs after the current message finishes, for example after an ongoing layout or scroll
     * callback.
     */
    fun notifyItemChanged(useNotifyDataChange: Boolean = false) {
        if (useNotifyDataChange) {
            adapter.notifyDataSetChanged()
        } else {
            post { notifyAdapterDataChanged(this@BaseHorizontalSectionView) }
        }
    }

    private fun notifyAdapterDataChanged(view: BaseHorizontalSectionView) {
        view.adapter.notifyDataSetChanged()
    }

    fun clearFooter() {
        adapter.removeAllFooterViewFactory()
    }

    fun clearHeader() {
        headerContainer?.removeAllViews()
    }

    /**
     * Null or empty URL hides the image view; any other value shows it and loads the image with a
     * gray placeholder.
     */
    fun setBackgroundImage(imageUrl: String?) {
        backgroundImage?.let {
            if (imageUrl.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                ImageLoader.newRequester()
                    .load(imageUrl)
                    .placeholder(R.color.rds_gray_400)
                    .into(it)
            }
        }
    }

    internal fun setChronometer(chronometer: Chronometer?) {
        adapter.setChronometer(chronometer)
    }

    /**
     * Only null hides the footer; an empty list still shows the view, with empty text.
     */
    fun setFooterText(spannableList: List<TextAttributeVO>?) {
        footerTextView?.let {
            if (spannableList != null) {
                it.visibility = View.VISIBLE
                it.text = SpannedUtil.buildSpannableList(context, spannableList)
            } else {
                it.visibility = View.GONE
            }
        }
    }

    fun setHorizontalListLayoutManager(layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Removing from the highest index down keeps the remaining indices valid during the loop, and
     * afterwards exactly one decoration, the new one, is attached.
     */
    fun setItemDecoration(decor: androidx.recyclerview.widget.RecyclerView.ItemDecoration) {
        // RecyclerView에 이미 added ItemDecoration 삭제
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            recyclerView.removeItemDecorationAt(i)
        }
        recyclerView.addItemDecoration(decor)
    }

    fun setListFooterVHFactory(viewHolderFactory: CommonViewHolderFactory<CommonListEntity>) {
        adapter.setFooterViewFactory(viewHolderFactory)
    }

    fun setNestedScrollEnabled(enabled: Boolean) {
        recyclerView.run {
            isNestedScrollingEnabled = enabled
        }
    }

    /**
     * Recyclerview 높이 설정
     * @param height 양수이면 Dp 단위, 그 외의 값은 그대로 적용
     */
    fun setRecyclerViewHeight(height: Int) {
        recyclerView.run {
            // E.g. 120 becomes the pixel size of 120dp, while MATCH_PARENT (-1), WRAP_CONTENT (-2)
            // and 0 are stored unchanged; the new height takes effect on the next layout.
            layoutParams.height = if (height > 0) {
                Dp.viewToPixels(this@BaseHorizontalSectionView, height)
            } else height
        }
    }

    /**
     * A null group hides the whole section; the visible-items update is still posted but returns
     * early because there is no impressionable group.
     */
    fun setItemData(groupBase: GroupBase?, sessionId: String? = null) {
        this.groupBase = groupBase
        this.sessionId = sessionId

        groupBase?.also {
            visibility = View.VISIBLE
            // Set to null when the group is not also a ListItemEntity.
            adapter.anchorEntity = groupBase as? ListItemEntity
            // With the feature on, the full apply also handles link groups, font-scale height
            // measuring and viewability; with it off, only the item list is replaced.
            FeatureControl.runFeatureOrDefault(
                CommonFeatureControl.VERTICAL_GRID_SECTION_V2.featureId,
                { applyGroupEntities(this@BaseHorizontalSectionView, it) },
                { applyGroupEntitiesFallback(this@BaseHorizontalSectionView, it) }
            )
            // Restoration is requested after the new items are assigned to the adapter.
            if (restorePosition) {
                scrollPositionKeeper.restorePosition(onRestorePositionListener)
            }
        } ?: run {
            visibility = View.GONE
        }

        postNumVisibleItemsUpdate()
    }

    /**
     * Does nothing unless the current group enabled viewability logging; the posted variant runs
     * later and first checks that the view is still attached, shown and visible.
     */
    override fun updateViewabilityLoggingItems(needPost: Boolean) {
        if (!viewabilityLoggingEnabled) {
            return
        }
        if (needPost) {
            post { collectViewabilityIfVisible(this@BaseHorizontalSectionView) }
        } else {
            collectViewabilityItems()
        }
    }

    private fun collectViewabilityItems() {
        // Groups that are not HorizontalImpressionable are not tracked.
        val impressionable = groupBase as? HorizontalImpressionable ?: return
        val visibleItemInfoList = recyclerView.getGridVisibleEntities(adapter, sessionId)
        viewabilityHandler.collectViewabilityLoggingItems(visibleItemInfoList) {
            addViewabilityLoggingItems(impressionable, it)
        }
    }

    private fun addViewabilityLoggingItems(impressionable: HorizontalImpressionable, visibleItems: List<VisibleEntityInfo>) {
        val loggingItems = mutableSetOf<Int>()
        // Positions accumulate across calls as a union with no duplicates, e.g. stored {0, 1} plus
        // visible positions 1, 2, 3 gives {0, 1, 2, 3}.
        loggingItems.addAll(impressionable.viewabilityLoggingItems ?: emptySet())
        visibleItems.forEach { loggingItems.add(it.itemPosition) }
        impressionable.viewabilityLoggingItems = loggingItems
    }

    private fun collectViewabilityIfVisible(view: BaseHorizontalSectionView) {
        if (view.isAttachedToWindow &&
            view.isShown &&
            view.context != null &&
            !view.isInEditMode &&
            view.visibility == View.VISIBLE) {
            view.collectViewabilityItems()
        }
    }

    private fun addScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Viewability is collected once the scroll settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateViewabilityLoggingItems()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only forward scrolling (positive dx) can reveal higher positions, so backward
                // scrolls skip the update.
                if (0 < dx) {
                    updateNumScrolledToItems()
                }
            }
        })
    }

    protected open fun updateNumScrolledToItems() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val impressionable = groupBase as? HorizontalImpressionable ?: return
        // E.g. 10 entities and last visible index 4 gives 5; the count is capped at the entity
        // count, and index -1 with nothing visible gives 0.
        val numScrolledToItems = minOf((groupBase?.entityList?.size ?: 0), (layoutManager.findLastVisibleItemPosition() + 1))
        // Stored value only ever grows, so it records the furthest point reached.
        if (numScrolledToItems > impressionable.numScrolledToItems) {
            impressionable.numScrolledToItems = numScrolledToItems
        }
    }

    fun setAnchorPositionAndListener(anchorPosition: Int, anchorListener: ObtainRecyclerViewListener) {
        adapter.setAnchorPositionAndListener(anchorPosition, anchorListener)
    }

    /**
     * Has no effect when the container's layout params carry no margins.
     */
    fun setContainerBottomMargin(bottomMargin: Int) {
        (containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = bottomMargin
        }
    }

    private fun applyGroupEntities(view: BaseHorizontalSectionView, groupBase: GroupBase) {
        // Reset before the type check so that groups other than MixedProductGroupEntity always end
        // with logging disabled.
        view.viewabilityLoggingEnabled = false

        when (groupBase) {
            is LinkGroupEntity -> {
                view.adapter.run {
                    // Entities that are not LinkVO are dropped; the group's dataType, when
                    // present, sets the view type of every link, otherwise each link's own
                    // viewType is used.
                    itemList = groupBase.entityList
                        .filterIsInstance<LinkVO>()
                        .map { LinkEntity(it, CommonViewType.findCommonViewType(groupBase.dataType ?: it.viewType)) }
                }
            }
            is MixedProductGroupEntity -> {
                view.adapter.itemList = groupBase.entityList
                with(groupBase) {
                    // A max height is measured only when font scaling applies, through the group
                    // flag or any of the three provider checks; otherwise a previously stored max
                    // height is cleared.
                    if (!isFontScale && !FontScaleInfoProvider.isFontScaleTarget(view.context) &&
                        !FontScaleInfoProvider.applyFontScaleForPlp2(view.context) &&
                        !FontScaleInfoProvider.applyFontScaleForHome2(view.context)
                    ) {
                        removeState(StateKey.PRODUCT_GROUP_MAX_HEIGHT)
                    }
                    else {
                        // With the A/B test on, a result of 0 or less clears the state; with it
                        // off, the measured value is stored even when it is 0.
                        val measuredItemHeight = measureMaxItemHeight(view.adapter)
                        if (CommonABTestMap.isPreMeasurableItemHeightEnabled()) {
                            if (measuredItemHeight > 0) {
                                addState(StateKey.PRODUCT_GROUP_MAX_HEIGHT, measuredItemHeight)
                            } else {
                                removeState(StateKey.PRODUCT_GROUP_MAX_HEIGHT)
                            }
                        } else {
                            addState(StateKey.PRODUCT_GROUP_MAX_HEIGHT, measuredItemHeight)
                        }
                    }
                }
                view.viewabilityLoggingEnabled = groupBase.isViewabilityLoggingEnabled
            }
            else -> {
                view.adapter.itemList = groupBase.entityList
            }
        }
    }

    private fun applyGroupEntitiesFallback(view: BaseHorizontalSectionView, groupBase: GroupBase) {
        view.adapter.itemList = groupBase.entityList
    }

    /**
     * 가로 스크롤 섹션 아이템의 실제 높이 중 최댓값 측정
     */
    private fun measureMaxItemHeight(adapter: CommonListAdapter): Int {
        // Empty list returns 0, which setItemData's caller path then handles as no height.
        var maxHeight = 0
        if (adapter.itemList.isEmpty()) {
            return maxHeight
        }

        val useOnlyPreMeasurable = CommonABTestMap.isPreMeasurableItemHeightEnabled()
        adapter.itemList.forEachIndexed { index, _ ->
            val viewHolder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(index))
            // Under the A/B test only PreMeasurableViewHolder items count; if none qualify the
            // result stays 0.
            if (useOnlyPreMeasurable && viewHolder !is PreMeasurableViewHolder) {
                return@forEachIndexed
            }
            adapter.onBindViewHolder(viewHolder, index)
            // 고정 너비가 지정된 아이템만 해당 너비로 측정
            val itemWidth = viewHolder.itemView.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
            // Unspecified height lets each item report its full natural height rather than one
            // clipped to a parent.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Only a positive pixel width is applied exactly; MATCH_PARENT, WRAP_CONTENT or
            // missing params measure with unconstrained width.
            val widthSpec = if (itemWidth > 0) {
                View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
            viewHolder.itemView.measure(widthSpec, heightSpec)
            // Keeps the tallest measured item seen so far.
            maxHeight = maxHeight.coerceAtLeast(viewHolder.itemView.measuredHeight)
        }
        return maxHeight
    }

    /**
     * E.g. first visible 2 and last visible 4 give 3 items, capped at the entity count; like the
     * scrolled-to count, the stored value only increases.
     */
    private fun updateNumVisibleItems(view: BaseHorizontalSectionView) {
        val layoutManager = view.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val impressionable = view.groupBase as? HorizontalImpressionable ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val numItems = view.groupBase?.entityList?.size ?: 0
        val numVisibleItems = minOf(numItems, (lastVisible - firstVisible + 1))
        if (impressionable.numVisibleItems < numVisibleItems) {
            impressionable.numVisibleItems = numVisibleItems
        }
    }
}
