/*
 * Builds ContainerButtonState values for text buttons from an appearance, a color and a size, and
 * can place one image before or after the text. build gets its style list through createStyles,
 * which forwards to figureStyles. figureStyles calls one figure helper per property and writes the
 * results into a ContainerButtonStyleBuilder. Color helpers resolve resources through
 * getColorSafely into a StateList with a default entry and one added entry, while sizes come from
 * fixed tables keyed by Size. build and the color and style helpers wrap their work in try/finally
 * trace sections, and nothing is kept between calls.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import android.content.Context
import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.stateList
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * ## 개요
 * 텍스트와 선택적 아이콘을 포함한 컨테이너 버튼의 구조를 빌드하는 Anatomy이다.
 * 텍스트 전용 및 아이콘 포함 버튼을 생성하며, 외형(Appearance)과 색상(Color) 변형을 지원한다.
 *
 * ## 규약 (Contract)
 * - [Appearance]는 버튼 외형(FILL, OUTLINE, TINT)을 나타낸다.
 * - [Type.TEXT_ONLY]는 아이콘 없이 텍스트만 렌더링한다.
 * - [Type.ICON_TEXT]는 텍스트 좌측에 아이콘을 배치한다.
 * - [Type.TEXT_ICON]은 텍스트 우측에 아이콘을 배치한다.
 *
 * @see Appearance
 * @see Color
 * @see Type
 */
interface ContainerButtonAnatomy {

    /**
     * Selects the background, border, text and icon colors and the border width; only OUTLINE gets
     * a nonzero border width.
     */
    enum class Appearance {
        FILL,
        OUTLINE,
        TINT
    }

    /**
     * Only affects the TINT background, the OUTLINE border and the TINT or OUTLINE text and icon
     * colors; FILL buttons look the same for both values.
     */
    enum class Color {
        BLUE,
        BLUEGRAY
    }

    /**
     * Only decides which image slot build fills; the enum order has no effect on layout.
     */
    enum class Type {
        ICON_TEXT,
        TEXT_ICON,
        TEXT_ONLY
    }

    companion object {
        /**
         * 컨테이너 버튼 상태를 생성한다.
         *
         * @param context 스타일 생성에 필요한 Context
         * @param appearance 버튼 외형 타입
         * @param color 버튼 색상 타입
         * @param size 버튼 크기 설정
         * @param text 버튼에 표시할 텍스트
         * @param type 아이콘 배치 위치 (ICON_TEXT: 좌측, TEXT_ICON: 우측)
         * @param image 배치할 아이콘 이미지
         * @return 설정된 버튼 상태 객체
         */
        @JvmStatic
        @JvmOverloads
        fun build(
            context: Context,
            appearance: Appearance,
            color: Color,
            size: Size,
            text: CharSequence,
            type: Type = Type.TEXT_ONLY,
            image: Image? = null
        ): ContainerButtonState {
            // The finally block closes the trace section even if style creation throws, so each
            // beginSection is matched on every exit path.
            try {
                if (isTracingEnabled()) {
                    Trace.beginSection(("ContainerButtonAnatomy" + "#build"))
                }
                val styles = createStyles(context, appearance, color, size)
                // Both image slots start as null, so TEXT_ONLY needs no further change and the
                // other types set exactly one slot.
                var buttonState = ContainerButtonState(
                    text = text,
                    startImage = null,
                    endImage = null,
                    styles = styles
                )
                // The when covers every Type, and the image argument is dropped for TEXT_ONLY. For
                // example, ICON_TEXT with an image gives startImage = image and endImage = null;
                // ICON_TEXT with a null image gives a state with no images at all.
                buttonState = when (type) {
                    Type.TEXT_ONLY -> buttonState
                    Type.ICON_TEXT -> buttonState.copy(startImage = image)
                    Type.TEXT_ICON -> buttonState.copy(endImage = image)
                }
                return buttonState
            } finally {
                if (isTracingEnabled()) {
                    Trace.endSection()
                }
            }
        }
    }
}

/**
 * Returns exactly what figureStyles returns, so other code in the module gets the same style list
 * that build uses without creating a button state.
 */
internal fun createStyles(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
    size: Size,
): List<ComponentStyle<*>> {
    return figureStyles(context, appearance, color, size)
}

private fun figureBackgroundColor(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
): StateList<Int> {
    // Example: TINT with BLUE gives a default of rds_blue_50, and OUTLINE gives transparent for
    // either color. The added entry is rds_bluegray_100 for FILL and TINT and transparent for
    // OUTLINE.
    return try {
        if (isTracingEnabled()) Trace.beginSection("ContainerButtonAnatomy#figureBackgroundColorOut")
        stateList {
            // FILL ignores the color argument and always uses rds_blue_600; only TINT branches on
            // color.
            val colorOrNone = when (appearance) {
                ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_blue_600
                ContainerButtonAnatomy.Appearance.OUTLINE -> R.color.rds_transparent
                ContainerButtonAnatomy.Appearance.TINT -> when (color) {
                    ContainerButtonAnatomy.Color.BLUEGRAY -> R.color.rds_bluegray_150
                    ContainerButtonAnatomy.Color.BLUE -> R.color.rds_blue_50
                }
            }
            setDefault(context.getColorSafely(colorOrNone))

            // add disabled color
            addDefault(
                context.getColorSafely(
                    when (appearance) {
                        ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_bluegray_100
                        ContainerButtonAnatomy.Appearance.TINT -> R.color.rds_bluegray_100
                        ContainerButtonAnatomy.Appearance.OUTLINE -> R.color.rds_transparent
                    }
                )
            )
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

private fun figureBorderColor(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
): StateList<Int> {
    // The border color is visible only for OUTLINE. This matches figureBorderWidth, where OUTLINE
    // is the only appearance with a 1.0f width, so FILL and TINT draw a zero-width transparent
    // border.
    return try {
        if (isTracingEnabled()) Trace.beginSection("ContainerButtonAnatomy#figureBorderColorOut")
        stateList {
            val defaultColor = when (appearance) {
                ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_transparent
                ContainerButtonAnatomy.Appearance.OUTLINE -> when (color) {
                    ContainerButtonAnatomy.Color.BLUEGRAY -> R.color.rds_bluegray_500
                    ContainerButtonAnatomy.Color.BLUE -> R.color.rds_blue_600
                }
                ContainerButtonAnatomy.Appearance.TINT -> R.color.rds_transparent
            }
            setDefault(context.getColorSafely(defaultColor))

            // add disabled color
            addDefault(
                context.getColorSafely(
                    when (appearance) {
                        ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_transparent
                        ContainerButtonAnatomy.Appearance.TINT -> R.color.rds_transparent
                        ContainerButtonAnatomy.Appearance.OUTLINE -> R.color.rds_bluegray_300
                    }
                )
            )
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

/**
 * The value is in dp because applyStyles passes it to setBorderWidthDp; the context parameter does
 * not affect the result.
 */
private fun figureBorderWidth(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance
) = when (appearance) {
    ContainerButtonAnatomy.Appearance.FILL -> 0.0f
    ContainerButtonAnatomy.Appearance.OUTLINE -> 1.0f
    ContainerButtonAnatomy.Appearance.TINT -> 0.0f
}

/**
 * Height per Size: 44, 38 and 32 for XLARGE, LARGE and MEDIUM, while SMALL and XSMALL share 26.
 */
private fun figureHeight(
    context: Context,
    size: Size
) = when (size) {
    Size.XLARGE -> 44
    Size.LARGE -> 38
    Size.MEDIUM -> 32
    Size.SMALL,
    Size.XSMALL -> 26
}

/**
 * The same value is applied to both start and end padding in applyStyles, so buttons are
 * horizontally symmetric.
 */
private fun figureHorizontalPadding(
    context: Context,
    size: Size
) = when (size) {
    Size.XLARGE -> 10
    Size.LARGE -> 10
    Size.MEDIUM -> 8
    Size.SMALL,
    Size.XSMALL -> 8
}

/**
 * Returns 16 for XLARGE and 12 for every other size; figureStyles converts the result to Float.
 */
private fun figureCornerRadius(
    context: Context,
    size: Size
) = when (size) {
    Size.XLARGE -> 16
    Size.LARGE -> 12
    Size.MEDIUM -> 12
    Size.SMALL,
    Size.XSMALL -> 12
}

private fun figureIconTintColor(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
): StateList<Int> {
    // Uses the same resource mapping as figureTextColor, so icon and text share a color in every
    // state. Example: OUTLINE with BLUEGRAY gives rds_bluegray_800, and the added entry is
    // rds_bluegray_400 for all appearances.
    return try {
        if (isTracingEnabled()) Trace.beginSection("ContainerButtonAnatomy#figureIconTintColor")
        stateList {
            val colorRes = when (appearance) {
                ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_white
                ContainerButtonAnatomy.Appearance.TINT,
                ContainerButtonAnatomy.Appearance.OUTLINE -> {
                    when (color) {
                        ContainerButtonAnatomy.Color.BLUEGRAY -> R.color.rds_bluegray_800
                        ContainerButtonAnatomy.Color.BLUE -> R.color.rds_blue_600
                    }
                }
            }
            setDefault(context.getColorSafely(colorRes))

            // add disabled color
            addDefault(context.getColorSafely(R.color.rds_bluegray_400))
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

/**
 * MEDIUM, SMALL and XSMALL all use 54, while the two larger sizes use 60.
 */
private fun figureMinWidth(
    context: Context,
    size: Size
) = when (size) {
    Size.XLARGE -> 60
    Size.LARGE -> 60
    Size.MEDIUM -> 54
    Size.SMALL,
    Size.XSMALL -> 54
}

private fun figureStyles(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
    size: Size,
): List<ComponentStyle<*>> {
    // Each figure call depends only on its own arguments, so their order has no effect; all
    // results are gathered before the builder block runs.
    return try {
        if (isTracingEnabled()) Trace.beginSection("ContainerButtonAnatomy#figureStylesOut")
        val textColor = figureTextColor(context, appearance, color)
        val textSize = figureTextSize(context, size)
        val backgroundColor = figureBackgroundColor(context, appearance, color)
        val borderColor = figureBorderColor(context, appearance, color)
        val borderWidth = figureBorderWidth(context, appearance)
        val iconTintColor = figureIconTintColor(context, appearance, color)
        // This value is passed as the icon size argument of applyStyles, giving 16f for XLARGE and
        // 12f for the other sizes.
        val iconSize = figureCornerRadius(context, size).toFloat()
        val horizontalPadding = figureHorizontalPadding(context, size)
        buildDefaultContainerButtonStyle {
            applyStyles(
                backgroundColor,
                borderColor,
                borderWidth,
                textColor,
                textSize,
                iconSize,
                iconTintColor,
                context,
                size,
                horizontalPadding,
            )
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

/**
 * Colors, font size, icon size and padding arrive already computed, while height and minimum width
 * are looked up here from size. The corner radius is fixed at 4.0f dp for every size and
 * appearance.
 */
private fun ContainerButtonStyleBuilder.applyStyles(
    backgroundColor: StateList<Int>,
    borderColor: StateList<Int>,
    borderWidth: Float,
    fontColor: StateList<Int>,
    fontSize: Int,
    iconSize: Float,
    iconTintColor: StateList<Int>,
    context: Context,
    size: Size,
    horizontalPadding: Int
) {
    setBackgroundColor(backgroundColor)
    setBorderColor(borderColor)
    setBorderWidthDp(borderWidth)
    setFontColor(fontColor)
    setFontSize(fontSize)
    setIconSize(iconSize)
    setIconTintColor(iconTintColor)
    setRadiusDp(4.0f)
    setHeight(figureHeight(context, size))
    // The minimum width is added through addMinWidth, while every other property here goes through
    // a set call.
    addMinWidth(figureMinWidth(context, size))
    setPaddingStart(horizontalPadding)
    setPaddingEnd(horizontalPadding)
}

/**
 * FILL uses white text; TINT and OUTLINE use bluegray_800 for BLUEGRAY and blue_600 for BLUE.
 * Every appearance shares the same added bluegray_400 entry.
 */
private fun figureTextColor(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
): StateList<Int> {
    return try {
        if (isTracingEnabled()) Trace.beginSection("ContainerButtonAnatomy#figureTextColorOut")
        stateList {
            // add picked color
            val colorRes = when (appearance) {
                ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_white
                ContainerButtonAnatomy.Appearance.TINT,
                ContainerButtonAnatomy.Appearance.OUTLINE -> {
                    when (color) {
                        ContainerButtonAnatomy.Color.BLUEGRAY -> R.color.rds_bluegray_800
                        ContainerButtonAnatomy.Color.BLUE -> R.color.rds_blue_600
                    }
                }
            }
            setDefault(context.getColorSafely(colorRes))

            // add disabled color
            addDefault(context.getColorSafely(R.color.rds_bluegray_400))
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

/**
 * Returns an Int font size per Size: 16 for XLARGE, 14 for LARGE and MEDIUM, and 12 for SMALL and
 * XSMALL.
 */
private fun figureTextSize(
    context: Context,
    size: Size
) = when (size) {
    Size.XLARGE -> 16
    Size.LARGE -> 14
    Size.MEDIUM -> 14
    Size.SMALL,
    Size.XSMALL -> 12
}
