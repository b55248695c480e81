/*
 * Binds a nullable list model onto a CommonListView: a null model hides the view, otherwise the
 * span count, item width mode, padding, gaps and divider layout are applied in that order. Every
 * dp size goes through dpToPx or dpToPxRounded, and missing or non-positive values become 0.
 * Divider information is set only when the divider type resolves to SIMPLE_DIVIDER. Two small
 * helpers store and read a per-item force-width flag as a view tag.
 */
package com.telvilia.mobile.rds.extension.carousel

import android.graphics.Color
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.container.CommonListVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SimpleDividerListDividerVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SimpleDividerVO
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.list.CommonListView
import com.telvilia.mobile.rds.list.SimpleListDividerLayoutInformation
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import kotlin.math.roundToInt

/**
 * 기본 VO 정보를 공통 리스트 컴포넌트인 {@link CommonListView}에 바인딩
 */
fun CommonListView.bindCommonList(vo: CommonListVO?) {
    if (vo == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE

    configureLayoutManager(vo.spanCount)

    // The style string must match exactly; null or any other value clears the item width setting.
    when (vo.itemWidthStyle) {
        "USE_FIXED_VALUE" -> setFixedItemWidth(vo.itemWidthByFixedValue)
        "USE_HORIZONTAL_AMOUNT" -> setHorizontalAmount(vo.itemWidthByHorizontalAmount)
        else -> resetItemWidth()
    }

    // Without a padding object the view keeps its current padding; with one, each null or
    // non-positive side becomes 0 px.
    vo.padding?.let { padding ->
        val (start, top, end, bottom) = listOf(padding.start, padding.top, padding.end, padding.bottom).map { value ->
            value?.takeIf { it.toFloat() > 0 }?.let { dpToPx(context, it.toFloat()).roundToInt() } ?: 0
        }
        setPadding(start, top, end, bottom)
    }

    // gap values in px, 0 when not set
    val columnGap: Int = vo.columnGap.takeIf { it.toInt() > 0 }?.let { dpToPxRounded(context, it.toInt()) } ?: 0
    val rowGap: Int = vo.rowGap.takeIf { it.toInt() > 0 }?.let { dpToPxRounded(context, it.toInt()) } ?: 0

    // When the named lookup gives null, any nonzero gap still selects SIMPLE_DIVIDER so the gaps
    // get applied; with both gaps 0 no divider information is set.
    val dividerType = DividerType.findByName(vo.divider?.type) ?: if (columnGap != 0 || rowGap != 0) DividerType.SIMPLE_DIVIDER else null

    if (dividerType == DividerType.SIMPLE_DIVIDER) {
        // A divider of another class gives a null config, so all colors, widths and spacings below
        // become 0 and only the gaps remain; a config of another type throws ClassCastException.
        val dividerConfig = (vo.divider as? SimpleDividerListDividerVO)?.config as SimpleDividerVO?
        val vertical = dividerConfig?.verticalDivider
        val horizontal = dividerConfig?.horizontalDivider
        setDividerLayoutInformation(SimpleListDividerLayoutInformation(
            columnGap,
            rowGap,
            horizontal?.dividerColor?.let { Color.parseColor(it) } ?: 0,
            horizontal?.dividerWidth?.takeIf { it.toFloat() > 0 }?.let {
                // With usePxInDividerWidth true the width is taken as pixels and only rounded, for
                // example 2.4 gives 2; otherwise it is treated as dp and converted first.
                it.toFloat().let { value -> if (dividerConfig?.horizontalDivider?.usePxInDividerWidth == true) value else dpToPx(context, value) }.roundToInt()
            } ?: 0,
            horizontal?.firstDividerStartingSpacing?.takeIf { it.toFloat() > 0 }?.let { dpToPx(context, it.toFloat()).roundToInt() } ?: 0,
            horizontal?.dividerMiddleGap?.takeIf { it.toFloat() > 0 }?.let { dpToPx(context, it.toFloat()).roundToInt() } ?: 0,
            horizontal?.lastDividerEndingSpacing?.takeIf { it.toFloat() > 0 }?.let { dpToPx(context, it.toFloat()).roundToInt() } ?: 0,
            vertical?.dividerColor?.let { Color.parseColor(it) } ?: 0,
            vertical?.dividerWidth?.takeIf { it.toFloat() > 0 }?.let {
                it.toFloat().let { value -> if (dividerConfig?.verticalDivider?.usePxInDividerWidth == true) value else dpToPx(context, value) }.roundToInt()
            } ?: 0,
            vertical?.firstDividerStartingSpacing?.takeIf { it.toFloat() > 0 }?.let { dpToPx(context, it.toFloat()).roundToInt() } ?: 0,
            vertical?.dividerMiddleGap?.takeIf { it.toFloat() > 0 }?.let { dpToPx(context, it.toFloat()).roundToInt() } ?: 0,
            (vertical?.lastDividerEndingSpacing)?.takeIf { it.toFloat() > 0 }?.let { dpToPx(context, it.toFloat()).roundToInt() } ?: 0
        ))
    }
}

internal fun View.setForceWidth(force: Boolean) {
    // Passing false removes the tag rather than storing false.
    setTag(R.id.list_item_force_width_key, if (force) true else null)
}

/**
 * A view that never had the tag reads as false, because only a stored true passes the comparison.
 */
internal fun View.isForceWidth() = getTag(R.id.list_item_force_width_key) == true
