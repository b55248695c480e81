/*
 * Binds a product view pager widget entity to an RdsProductUnitViewPager, hiding the pager when
 * there is no entity. bind resolves a style, and for the arrow-button style it installs an
 * infinite-scroll adapter, page callbacks, arrow icons, spacing and width. It then pushes the
 * entity's children into that adapter and the indicator. A page-change callback keeps the
 * indicator and the impression logging handler in step with a zero-based real page index. The
 * callback also jumps off the fake edge pages once scrolling settles.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductViewPagerWidgetEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.tint
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

/**
 * A null entity hides the whole view and skips every other step, so adapter, indicator and buttons
 * keep whatever state they had before.
 */
internal fun RdsProductUnitViewPager.bind(entity: RdsProductViewPagerWidgetEntity?) {
    if (entity == null) {
        setGone()
        return
    }

    val unknownStyle = RdsProductViewPagerStyle.LEFT_RIGHT_ARROW_BUTTON
    // The match ignores case, so "left_right_arrow_button" selects the arrow style. A null or
    // unmatched viewPagerStyle falls back to the same style.
    val style = RdsProductViewPagerStyle.values().find {
        it.toString().equals(entity.data?.viewPagerStyle, true)
    } ?: unknownStyle

    // Styling must run first because it installs the adapter that is cast and filled below.
    bindStyle(style, entity)
    entity.children?.let {
        // The indicator counts only real children, not the fake copies at each end.
        indicator.setPageCount(it.size)
        indicator.refresh()

        // If the adapter is not a CommonListAdapter, the safe cast gives null and the item list is
        // left untouched.
        val adapter = viewPager.adapter as? CommonListAdapter
        adapter?.itemList = it
        adapter?.notifyDataSetChanged()
    }

    /**
     * ViewPager is aligned to position 0 by default.
     * So it is moved to position 1, which is the first position of real items, for infinite scroll.
     */
    if (style == RdsProductViewPagerStyle.LEFT_RIGHT_ARROW_BUTTON) {
        viewPager.setCurrentItem(1, false)
    }
}

private fun RdsProductUnitViewPager.setupViewPager(entity: RdsProductViewPagerWidgetEntity) {
    val context = context
    val commonViewTypeStore = EntryPointAccessors.fromApplication(
        context,
        CommonUiModuleEntryPoint::class.java
    ).commonViewTypeStore
    val dynamicCommonViewHolderFactoryManager = EntryPointAccessors.fromApplication(
        context,
        CommonUiModuleEntryPoint::class.java
    ).dynamicCommonVHFactoryManager
    val crashlytics = EntryPointAccessors.fromApplication(
        context,
        CommonModuleEntryPoint::class.java
    ).crashlytics

    viewPager.adapter = InfiniteCommonListAdapter(commonViewTypeStore, dynamicCommonViewHolderFactoryManager, crashlytics)

    val itemImpressionLoggingHandler = RdsProductViewPagerItemImpressionLoggingHandler()
    itemImpressionLoggingHandler.bind(entity)

    /**
     * The first and last items are fake copies for infinite scroll.
     * Once scrolling is idle on one of them, it jumps to the matching real item
     * (first fake -> last real, last fake -> first real).
     */
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // When there is no adapter, itemCount is 0, so neither jump branch matches a valid
                // page.
                val itemCount = (viewPager.adapter?.itemCount ?: 0)
                if (viewPager.currentItem == itemCount - 1) {
                    viewPager.setCurrentItem(1, false)
                } else if (viewPager.currentItem == 0) {
                    // coerceAtLeast stops a count below 2 from producing a negative index. With
                    // itemCount 5, page 0 jumps to 3.
                    viewPager.setCurrentItem((itemCount - 2).coerceAtLeast(0), false)
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val itemCount = (viewPager.adapter?.itemCount ?: 0)
            // This converts adapter positions to real page indexes. With itemCount 5, position 0
            // gives 2, position 4 gives 0 and position 2 gives 1. Negative results clamp to 0.
            val currentPage = when (position) {
                0 -> itemCount - 3
                itemCount - 1 -> 0
                else -> position - 1
            }.coerceAtLeast(0)
            indicator.setCurrentPage(currentPage)

            // The handler receives the real page index, so a fake edge page is logged as the real
            // page it copies.
            itemImpressionLoggingHandler.updateScrolledItemCount(currentPage)
        }
    })

    previousButtonView.setImageDrawable(
        context.getDrawableSafely(R.drawable.rds_ic_arrow_left_outline)
            ?.tint(context.getColorSafely(R.color.rds_bluegray_400))
    )

    nextButtonView.setImageDrawable(
        context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)
            ?.tint(context.getColorSafely(R.color.rds_bluegray_400))
    )

    // The same 8 dp offsets feed both the spacing decoration and the width computed in
    // applyUnitWidth, so the item and its spacing stay consistent.
    val startOffset = context.dpToPxRounded(8)
    val endOffset = context.dpToPxRounded(8)
    val info = ProductViewPagerSpacingDecoration.ProductViewPagerLayoutInformation(
        itemStartOffset = startOffset,
        itemEndOffset = endOffset
    )
    spacingDecoration = ProductViewPagerSpacingDecoration(layoutInformation = info)
    applyUnitWidth(entity, info)

    /**
     * Navigation buttons and the indicator are only shown when there is more than one item.
     */
    if ((entity.children?.size ?: 0) > 1) {
        previousButtonView.setVisible()
        nextButtonView.setVisible()
        indicator.setVisible()
    } else {
        previousButtonView.setGone()
        nextButtonView.setGone()
        indicator.setGone()
    }
}

private fun RdsProductUnitViewPager.bindStyle(
    style: RdsProductViewPagerStyle,
    entity: RdsProductViewPagerWidgetEntity
) {
    // Only one style exists, so every resolved style reaches setupViewPager.
    when (style) {
        RdsProductViewPagerStyle.LEFT_RIGHT_ARROW_BUTTON -> {
            setupViewPager(entity)
        }
    }
}

private fun RdsProductUnitViewPager.applyUnitWidth(
    entity: RdsProductViewPagerWidgetEntity,
    information: ProductViewPagerSpacingDecoration.ProductViewPagerLayoutInformation
) {
    // A width that is null, or whose integer part is 0 or less (for example 0.5), falls back to
    // WRAP_CONTENT. Otherwise the dp width is converted to pixels and the start and end offsets
    // are added.
    val unitWidth = entity.data?.productUnitWidthValue
        ?.takeIf { it.toInt() > 0 }
        ?.let {
            Dp.toPixels(it, context) + information.itemStartOffset + information.itemEndOffset
        }
        ?: ViewGroup.LayoutParams.WRAP_CONTENT

    // A pager with no layout params gets new ones with a wrap-content height. Existing params only
    // have their width changed.
    if (viewPager.layoutParams == null) {
        viewPager.layoutParams = ViewGroup.LayoutParams(unitWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    } else {
        viewPager.layoutParams.width = unitWidth
    }
}
