/*
 * Binds product-group data to an RDS Carousel: a plain or RDS header, an optional bottom "more"
 * button, and the item list held by a CommonListAdapter. bindGroup, bindGroupWithSection and
 * bindSection call the private binders in the order header, button, items. bindItems creates the
 * adapter on first use, so the helpers that depend on the adapter do nothing until then. A
 * separate pair of helpers records how far the user has scrolled into the entity's
 * numScrolledToItems and restores saved scroll positions.
 */
@file:JvmName("CarouselUtil")

package com.telvilia.mobile.commonui.rds

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO as RdsHeaderVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bind
import com.telvilia.mobile.rds.units.HeaderUnit
import com.telvilia.mobile.rds.units.carousel.Carousel
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper

import dagger.hilt.android.EntryPointAccessors

import kotlin.math.max

/**
 * Any listener stored under the view tag by an earlier call is removed first, so a rebound
 * carousel keeps exactly one tracker, and that tracker writes to the newest entity.
 */
fun Carousel.attachScrollTracker(mixedProductGroupEntity: MixedProductGroupEntity) {
    (getTag(1555123417) as? RecyclerView.OnScrollListener)?.also { carouselScrollableContainer.removeOnScrollListener(it) }
    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, numScrolledToItems: Int) {
            super.onScrollStateChanged(recyclerView, numScrolledToItems)
            // The second argument carries the scroll state, so the count changes only when
            // scrolling settles to idle, not on every scroll frame.
            if (numScrolledToItems == RecyclerView.SCROLL_STATE_IDLE) {
                // max keeps the count from shrinking: a stored 5 with last visible index 3 stays
                // 5, and last visible index 7 makes it 8.
                mixedProductGroupEntity.numScrolledToItems = max(mixedProductGroupEntity.numScrolledToItems, carouselScrollableContainer.lastVisibleItemPosition() + 1)
            }
        }
    }
    carouselScrollableContainer.addOnScrollListener(onScrollListener)
    // Posted so it runs after layout, when visible positions are known; this records the items
    // shown before any scroll.
    post { updateScrolledItems(mixedProductGroupEntity) }
    // Stored so the next call can find and remove this listener.
    setTag(1555123417, onScrollListener)
}

/**
 * Unlike the scroll callback, this overwrites the count instead of taking the max; a last visible
 * position of 2 sets it to 3.
 */
private fun Carousel.updateScrolledItems(mixedProductGroupEntity: MixedProductGroupEntity) = run {
    mixedProductGroupEntity.numScrolledToItems = lastVisiblePosition() + 1
}

fun Carousel.restoreScrollPosition(
    item: CommonListEntity,
    shouldKeepState: Boolean,
    onRestoreScrollPositionListener: ScrollPositionKeeper.OnRestorePositionListener?
) {
    // Saved position data is passed only when keeping state is requested and the item carries it;
    // otherwise null goes to the Carousel's own restoreScrollPosition.
    val dataModel: ScrollPositionData? = if (shouldKeepState && item is ScrollPositionData) item else null
    restoreScrollPosition(dataModel, onRestoreScrollPositionListener)
}

/**
 * Does nothing while the adapter is missing or is not a CommonListAdapter.
 */
fun Carousel.clearFooterViewFactories() {
    (adapter as? CommonListAdapter)?.removeAllFooterViewFactory()
}

fun Carousel.bindChronometer(chronometer: Chronometer?) {
    (adapter as? CommonListAdapter)?.apply { setChronometer(chronometer) }
}

fun Carousel.bindGroup(
    item: CommonListEntity,
    headerItem: HeaderVO? = null,
    filterItem: HeaderVO? = null,
    headerListener: View.OnClickListener? = null,
    filterListener: View.OnClickListener? = null,
    params: ViewHolderParams? = null
) {
    bindHeader(headerItem, headerListener)
    bindMoreButton(item, filterItem, filterListener)
    bindItems(item as? GroupBase, params)
}

/**
 * The section's RDS header wins when its data is an RdsHeaderVO. bindRdsHeader returns Unit, so
 * the elvis fallback to the plain header runs only when that cast fails.
 */
fun Carousel.bindGroupWithSection(
    item: CommonListEntity,
    headerItem: HeaderVO?,
    headerSection: HeaderSection?,
    filterItem: HeaderVO?,
    headerListener: View.OnClickListener?,
    filterListener: View.OnClickListener?,
    params: ViewHolderParams?
) {
    (headerSection?.data as? RdsHeaderVO)?.let { bindRdsHeader(it) } ?: bindHeader(headerItem, headerListener)
    bindMoreButton(item, filterItem, filterListener)
    bindItems(item as? GroupBase, params)
}

fun Carousel.bindSection(
    item: CommonListEntity,
    headerSection: HeaderSection?
) {
    // Only an RDS_HEADER section binds a header; other types leave the header view as it was, and
    // bottom views are not touched here.
    if (headerSection?.type == "RDS_HEADER") {
        ((headerSection?.data) as? RdsHeaderVO)?.let { bindRdsHeader(it) }
    }
    bindItems(item as? GroupBase, null)
}

private fun Carousel.bindMoreButton(
    entity: CommonListEntity,
    filterItem: HeaderVO?,
    filterListener: View.OnClickListener?
) {
    // A null filterItem clears the bottom views; a non-null one whose viewType is not RDS_BUTTON
    // leaves existing bottom views unchanged.
    if (filterItem != null) {
        if (filterItem.viewType == "RDS_BUTTON") {
            // Cleared before adding so repeated binds don't stack several buttons.
            clearBottomViews()
            val button = createButton(context, filterItem.rdsComponent)
            // Side margins come from the group's style in dp, or 8dp when there is no style; the
            // top is always 0 and the bottom 16dp.
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            (entity as? MixedProductGroupEntity)?.style?.also { style ->
                layoutParams.setMargins(
                    style.leftSpace.dpToPixels(button.context),
                    0,
                    style.rightSpace.dpToPixels(button.context),
                    16.dpToPixels(button.context)
                )
            } ?: layoutParams.setMargins(
                8.dpToPixels(button.context),
                0,
                8.dpToPixels(button.context),
                16.dpToPixels(button.context)
            )

            button.layoutParams = layoutParams
            // A styled title takes priority; otherwise the plain title is used, which may be null.
            filterItem.moreLink?.styledTitle?.also {
                button.text = SpannedUtil.toSpannableFromAttribute(button.context, it)
            } ?: run {
                button.text = filterItem.moreLink?.title
            }
            button.foreground = ContextCompat.getDrawable(button.context, R.drawable.ripple_list_item_bg)
            ClickHookDispatcher.setOnClickListener(button, filterListener)
            addBottomView(button)
        }
    } else {
        clearBottomViews()
    }
}

private fun Carousel.bindRdsHeader(headerVO: RdsHeaderVO?) {
    if (headerVO != null) {
        headerView.bind(headerVO)
    }
}

private fun Carousel.bindHeader(headerItem: HeaderVO?, headerListener: View.OnClickListener?) {
    if (headerItem != null) {
        val headerSize = "xLarge".equals(headerItem.headerSize, ignoreCase = true)
        // headerSize "LARGE" (exact case) or "xLarge" (any case) gives the large style; anything
        // else, including null or "large", gives medium.
        val headerStyle = if (headerItem.headerSize == "LARGE" || headerSize) HeaderUnit.Style.LARGE else HeaderUnit.Style.MEDIUM
        // A large system font scale makes the header title bold.
        val isBoldTitle = FontScaleInfoProvider.isLargeFontScale(context)
        // The divider shows unless the header asks to hide it.
        applyHeaderStyle(headerStyle, !headerItem.isHiddenDivider)
        headerView.visibility = View.VISIBLE
        headerView.bindHeaderVO(headerItem, headerListener, isBoldTitle)
        // Only xLarge headers get 8dp top and bottom padding; side padding is kept.
        if (headerSize) {
            headerView.setPadding(
                headerView.paddingLeft,
                8.dpToPixels(headerView.context),
                headerView.paddingRight,
                8.dpToPixels(headerView.context)
            )
        }
    } else {
        // A missing header hides the header view but still binds the rest.
        headerView.visibility = View.GONE
    }
}

private fun Carousel.bindItems(entity: GroupBase?, params: ViewHolderParams?) {
    if (entity != null) {
        visibility = View.VISIBLE
        // The adapter is created once through the Hilt entry point and reused on later binds.
        if (adapter == null) {
            val entryPoint = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            val commonListAdapter = entryPoint.commonListAdapterFactory.create()
            adapter = commonListAdapter
        }
        (adapter as CommonListAdapter).apply {
            // When params are given, a local view-holder factory for their type is registered
            // before the list is set.
            params?.also { setLocalViewHolderFactory(it.type, it.factory, true) }
            // The anchor is null unless the group is also a ListItemEntity.
            setAnchorEntity(entity as? ListItemEntity)
            setItemList(entity.entityList)
        }
        notifyDataChanged(true)
    } else {
        // An entity that is not a GroupBase hides the whole carousel.
        visibility = View.GONE
    }
}

/**
 * Like the other adapter helpers, this does nothing until bindItems has installed a
 * CommonListAdapter.
 */
fun Carousel.setViewHolderFactory(viewHolderFactory: CommonViewHolderFactory) {
    (adapter as? CommonListAdapter)?.setFooterViewFactory(viewHolderFactory)
}

fun Carousel.setObtainListener(position: Int, listener: ObtainRecyclerViewListener?) {
    (adapter as? CommonListAdapter)?.setAnchorPositionAndListener(position, listener)
}
