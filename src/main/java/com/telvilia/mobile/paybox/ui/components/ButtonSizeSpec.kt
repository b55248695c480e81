/*
 * Maps each ButtonSize to fixed height, text, icon and padding values; findSpec scans the entries
 * and falls back to the XLARGE spec when none matches.
 */
package com.telvilia.mobile.paybox.ui.components

import com.telvilia.mobile.paybox.foundation.domain.model.ButtonSize

// 버튼 설정 정보를 취합한다.
private enum class ButtonSizeSpec(val size: ButtonSize, val spec: ButtonSpec) {

    XLARGE(size = ButtonSize.X_LARGE,
        spec = ButtonSpec(height = 44, textSizeSp = 16, iconSizeDp = 16, horizontalPaddingDp = 12)),

    LARGE(size = ButtonSize.LARGE,
        spec = ButtonSpec(height = 38, textSizeSp = 14, iconSizeDp = 14, horizontalPaddingDp = 10)),

    MEDIUM(size = ButtonSize.MEDIUM,
        spec = ButtonSpec(height = 32, textSizeSp = 14, iconSizeDp = 12, horizontalPaddingDp = 8)),

    SMALL(size = ButtonSize.SMALL,
        spec = ButtonSpec(height = 26, textSizeSp = 12, iconSizeDp = 12, horizontalPaddingDp = 8)),

    /**
     * Same values as SMALL, so both sizes render alike.
     */
    XSMALL(size = ButtonSize.X_SMALL,
        spec = ButtonSpec(height = 26, textSizeSp = 12, iconSizeDp = 12, horizontalPaddingDp = 8));

    companion object {
        /**
         * Linear scan over the five entries where the first match wins, so a size listed twice
         * would resolve to its earlier entry.
         */
        fun findSpec(size: ButtonSize): ButtonSpec {
            return entries
                .find { it.size == size }
                ?.spec
                ?: XLARGE.spec
        }
    }
}
