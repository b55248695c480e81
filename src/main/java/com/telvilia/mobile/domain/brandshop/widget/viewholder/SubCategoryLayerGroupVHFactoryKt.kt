@file:JvmName("SubCategoryLayerGroupVHFactoryKt")

package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.graphics.Color
import com.telvilia.mobile.rds.parts.Chip

/**
 * 선택된 탭 스타일 색상 변경
 */
fun Chip.applyFillBlueStyle() {
    applyFillBlueMediumStyle()
}

/**
 * 미선택 탭 스타일 색상 변경
 */
fun Chip.resetChipStyle() {
    resetChipColors()
}

// ==========
// Internal Methods
// ==========

private fun Chip.applyFillBlueMediumStyle() {
    this.setStyle(Chip.Style.FILL_BLUE_MEDIUM)
}

/**
 * Unselected look: default solid and border colors first, then both text colors forced to black.
 */
private fun Chip.resetChipColors() {
    setSolidAndBorderColorsWithDefaults()
    applyTextColors(Color.BLACK, Color.BLACK)
}
