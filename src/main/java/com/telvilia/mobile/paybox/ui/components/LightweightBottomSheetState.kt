/*
 * Holds sheet visibility as Compose state with three values: Hidden, Animating and Expanded.
 * show() moves the state to Animating, and finishAnimation() promotes Animating to Expanded once
 * the offset animation settles.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * LightweightBottomSheetState
 *
 * 경량 BottomSheet의 가시성 상태 관리.
 */
@Stable
class LightweightBottomSheetState(initiallyVisible: Boolean) {
    private var visibility by mutableStateOf(
        if (initiallyVisible) SheetVisibility.Expanded else SheetVisibility.Hidden
    )

    /**
     * Animating already counts as visible, so the sheet starts sliding up as soon as show() runs.
     */
    val isVisible: Boolean get() = visibility != SheetVisibility.Hidden
    val isExpanded: Boolean get() = visibility == SheetVisibility.Expanded

    fun show() {
        visibility = SheetVisibility.Animating
    }

    fun finishAnimation() {
        // The guard leaves Hidden untouched when a hide animation settles.
        if (visibility == SheetVisibility.Animating) {
            visibility = SheetVisibility.Expanded
        }
    }

}
