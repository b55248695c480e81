package com.telvilia.mobile.platform.rds.openplatform.component.badge

import android.content.Context
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

interface BadgeAnatomy {
    enum class Appearance {
        FILLED,
        OUTLINED,
        TEXT,
    }

    enum class Color {
        BLUEGRAY,
        LIGHTBLUE,
        RED,
        ORANGE,
        GREEN,
        TEAL,
        INDIGO,
        PURPLE,
        MAGENTA,
        BROWN,
    }

    /**
     * 직사각형([RECTANGLE], 기본) 또는 정사각형([SQUARE]) 비율.
     */
    enum class Ratio {
        RECTANGLE,
        SQUARE,
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun build(
            context: Context,
            appearance: Appearance,
            size: Size,
            color: Color,
            text: CharSequence?,
            startIcon: Image? = null,
            ratio: Ratio = Ratio.RECTANGLE,
            accessibilityText: String? = null,
            onIconOnly: Boolean? = false,
        ): BadgeState {
            // onIconOnly is nullable, and only true takes this path. Null and false both use the
            // branch below. This path never reads accessibilityText.
            if (onIconOnly == true) {
                // The icon's end margin comes from the label text here, and no feature flag is
                // consulted.
                val iconState =
                    createStartIconState(
                        context,
                        appearance,
                        size,
                        color,
                        startIcon,
                        createTextMargin(size, text),
                    )
                val labelState =
                    createLabelState(
                        context,
                        appearance,
                        size,
                        color,
                        text,
                    )
                val styleSet =
                    createBadgeStyles(
                        context,
                        appearance,
                        size,
                        color,
                        ratio,
                    )
                return BadgeState(labelState, iconState, styleSet)
            } else {
                // 기능 플래그 RDS-5863에 따라 시작 아이콘의 끝 마진을 선택
                val iconState =
                    createBadgeImageState(
                        context,
                        appearance,
                        size,
                        color,
                        startIcon,
                        RdsLibraryFeatureControlProvider.getInstance().get(
                            "RDS-5863",
                            { sequenceMarginEnd(size, text) },
                            { sizeMarginEnd(size) },
                        ),
                        accessibilityText,
                    )
                val labelState =
                    createBadgeLabelState(
                        context,
                        appearance,
                        size,
                        color,
                        ratio,
                        text,
                    )
                // The same accessibilityText given to the icon also reaches the style set, so both
                // carry it.
                val styleSet =
                    getBadgeStyles(
                        context,
                        appearance,
                        size,
                        color,
                        ratio,
                        accessibilityText,
                    )
                return BadgeState(labelState, iconState, styleSet)
            }
        }

        /**
         * The end margin depends on the label text as well as the size.
         */
        private fun sequenceMarginEnd(
            size: Size,
            sequence: CharSequence?,
        ): ComponentStyle.MarginEnd = getBadgeMarginEnd(size, sequence)

        /**
         * The end margin uses only the size's spacing and ignores the label text.
         */
        private fun sizeMarginEnd(size: Size): ComponentStyle.MarginEnd =
            ComponentStyle.MarginEnd(getBadgeSpacing(size))
    }
}
