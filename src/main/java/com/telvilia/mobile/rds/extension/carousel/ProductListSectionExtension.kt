/*
 * Binds a nullable product list model onto a ProductListSection: a null model hides it, otherwise
 * the model is first rewritten for the VERTICAL_EXPANDABLE style and then used to set edge
 * padding, grid spacing, item offsets, item size, layout, border and divider. The unit style
 * stored on the section decides the default gaps, and the spacings written to the section are read
 * back into the layout information. A divider orientation value is built as bit flags: 2 for
 * vertical or unknown unit styles, 0 otherwise, plus 1 when there is more than one row. Width
 * values are resolved from a current style field or a numeric legacy style string.
 */
package com.telvilia.mobile.rds.extension.carousel

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.carousel.ProductListVO
import com.telvilia.mobile.rds.carousel.ProductListLayoutInformation
import com.telvilia.mobile.rds.carousel.ProductListSection
import com.telvilia.mobile.rds.carousel.ProductListSection.DividerStyle
import com.telvilia.mobile.rds.carousel.ProductListSection.ItemHeightStyle
import com.telvilia.mobile.rds.carousel.ProductListSection.ItemWidthStyle
import com.telvilia.mobile.rds.carousel.ProductListSection.ListBorderStyle
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.rds.productunit.isSmall
import com.telvilia.mobile.rds.productunit.isVertical

fun ProductListSection.bindProductList(vo: ProductListVO?, hasBottomSheet: Boolean) {
    if (vo == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE

    // This must come first because it overwrites divider, width style, unit style and orientation
    // on the caller's model, and those fields are read below.
    applyExpandableDefaults(vo)
    // Zero or negative values fall back to 16 dp.
    horizontalEdgePadding = when {
        vo.horizontalEdgePadding > 0 -> dpToPxRounded(context, vo.horizontalEdgePadding)
        else -> dpToPxRounded(context, 16)
    }
    // divider flags handed to setDivider
    var dividerOrientation = ProductUnitStyle.findByName(vo.productUnitStyle)?.let { style ->
        productUnitStyle = style
        // An unknown or null style name leaves productUnitStyle unchanged and yields 2, so the
        // default gaps below use the style the section already had.
        if (productUnitStyle.isVertical) 2 else 0
    } ?: 2

    gridItemHorizontalSpacing = dpToPxRounded(context, resolveRowGap(vo))
    // A resolved gap of -1 counts as unset.
    val resolvedColumnGap: Int? = resolveColumnGap(vo).takeIf { it != -1 }
    gridItemVerticalSpacing = dpToPxRounded(context, resolvedColumnGap ?: resolveDefaultVerticalGap(productUnitStyle))

    // Zero or negative row counts are treated as a single row.
    val rowCount = if (vo.rowCount > 0) vo.rowCount else 1
    val isRowUnitVertical = vo.layoutOrientation == "VERTICAL"

    // Single-row lists get no horizontal spacing; the expandable style halves the gap with integer
    // division, so a gap of 5 dp becomes 2 dp.
    val spacingHorizontal = if (rowCount > 1) {
        val rowGap = resolveRowGap(vo)
        dpToPxRounded(context, if (vo.productListStyle == "VERTICAL_EXPANDABLE") rowGap / 2 else rowGap)
    } else 0
    gridItemHorizontalSpacing = spacingHorizontal

    val resolvedExpandedColumnGap: Int? = resolveColumnGap(vo).takeIf { it != -1 }
    // An explicit column gap wins; otherwise small unit styles get 8 dp and others 12 dp, whether
    // the row units run vertically or not.
    val spacingVertical = resolvedExpandedColumnGap ?: when {
        !isRowUnitVertical -> resolveDefaultVerticalGap(productUnitStyle)
        productUnitStyle.isSmall -> 8
        else -> 12
    }
    // For the expandable style a 12 dp gap becomes 6 dp.
    gridItemVerticalSpacing = dpToPxRounded(context, if (vo.productListStyle == "VERTICAL_EXPANDABLE") spacingVertical / 2 else spacingVertical)
    layoutSetting = ProductListLayoutInformation(
        productItemTopOffset = gridItemVerticalSpacing,
        productItemBottomOffset = gridItemVerticalSpacing,
        productItemEndOffset = gridItemHorizontalSpacing,
        productItemStartOffset = gridItemHorizontalSpacing)

    if (rowCount > 1) {
        // Sets the lowest bit, so a vertical style gives 2 or 1 = 3 and a horizontal style gives 0
        // or 1 = 1.
        dividerOrientation = dividerOrientation or 1
    }

    // size 및 divider
    applyItemWidth(this, vo)
    // Names match case-insensitively; no match gives WRAP_CONTENT.
    setPredefinedItemHeight(ItemHeightStyle.values().find { it.toString().equals(vo.productUnitHeightStyle, true) } ?: ItemHeightStyle.WRAP_CONTENT)

    // Orientation is passed as 1 for a VERTICAL layout and 0 for anything else.
    configureLayout(rowCount, if (isRowUnitVertical) 1 else 0, vo.columnCount, vo.productListStyle)

    setListBorderStyle(ListBorderStyle.values().find { it.toString().equals(vo.productListBorderStyle, true) } ?: ListBorderStyle.NONE)
    // Unmatched or null divider names fall back to DEFAULT with the same orientation arguments.
    DividerStyle.values().find { it.toString().equals(vo.divider, true) }?.let {
        setDivider(it, dividerOrientation, if (isRowUnitVertical) 1 else 0, hasBottomSheet)
    } ?: setDivider(DividerStyle.DEFAULT, dividerOrientation, if (isRowUnitVertical) 1 else 0, hasBottomSheet)
}

private fun applyExpandableDefaults(vo: ProductListVO) {
    if (vo.productListStyle == "VERTICAL_EXPANDABLE") {
        vo.divider = "NONE"
        vo.productUnitWidthStyle = "RESPONSIVE"
        vo.productUnitStyle = "VERTICAL_SMALL"
        vo.layoutOrientation = "VERTICAL"
    }
}

private fun resolveColumnGap(vo: ProductListVO): Int {
    // A negative column gap falls back to the older verticalSpacing field, which may itself be -1.
    return if (vo.columnGap >= 0) vo.columnGap else vo.verticalSpacing
}

private fun resolveRowGap(vo: ProductListVO): Int {
    // A row gap of exactly 12 is treated like an unset one: with rowGap 12 and horizontalSpacing 8
    // the result is 8.
    return if (vo.rowGap >= 0 && vo.rowGap != 12) vo.rowGap else vo.horizontalSpacing
}

private fun resolveDefaultVerticalGap(style: ProductUnitStyle): Int =
    if (style.isSmall) 8 else 12

private fun applyItemWidth(section: ProductListSection, vo: ProductListVO) {
    val legacyStyle = vo.productUnitWidthStyle
    when (vo.productUnitWidthStyle) {
        "FIXED" -> {
            // This value is passed to setFixedValueItemWidth unconverted, while the legacy path
            // below converts it from dp first.
            if (vo.productUnitWidthValue > 0) {
                section.setFixedValueItemWidth(vo.productUnitWidthValue)
            } else {
                section.setItemWidth(ItemWidthStyle.RESPONSIVE)
            }
        }
        "RESPONSIVE" ->
            section.setItemWidth(ItemWidthStyle.RESPONSIVE, vo.productUnitHorizontalAmount)
        "FULL" ->
            section.setFullItemWidth()
        else -> {
            // The style string itself is parsed as a dp width, so "120" gives a fixed width of 120
            // dp and a non-numeric name falls back to RESPONSIVE.
            if (!applyFixedWidth(section, legacyStyle)) {
                section.setItemWidth(ItemWidthStyle.RESPONSIVE)
            }
        }
    }
}

private fun applyFixedWidth(section: ProductListSection, value: String?): Boolean {
    // Returns true only after a fixed width was set; a null or non-numeric value returns false and
    // leaves the width unchanged.
    if (value == null) return false
    return try {
        section.setFixedValueItemWidth(value.toInt().let { dpToPxRounded(section.context, it) })
        true
    } catch (e: NumberFormatException) {
        false
    }
}
