/*
 * Turns "width:height" text into a float ratio, and uses such a ratio to rewrite a view's measure
 * specs so its sides keep that proportion. The value from parseRatio is what
 * LegoExtraLayoutParams.ratio holds, and resolveMeasureSpecs reads it while measuring to derive
 * one side from the other.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.extra

import android.view.View
import android.view.ViewGroup

object SduiLayoutUtils {

    /**
     * "너비:높이" 형식의 문자열을 파싱하여 너비/높이 비율을 반환한다.
     * 형식이 올바르지 않거나 값이 0 이하이면 null을 반환한다.
     */
    @JvmStatic
    fun parseRatio(ratio: String?): Float? {
        // Example: "16:9" splits into 16f and 9f and yields about 1.778; "16:9:1" fails the size
        // check, and "a:9" gives null because its width is null.
        return ratio?.split(":")
            ?.map { it.toFloatOrNull() }
            ?.takeIf { it.size == 2 }
            ?.let { items ->
                val (widthValue, heightValue) = items
                widthValue?.takeIf { it > 0f }?.let { width ->
                    val realWidthValue = width
                    heightValue?.takeIf { it > 0f }?.let { height ->
                        realWidthValue / height
                    }
                }
            }
    }

    /**
     * Returns the (width, height) spec pair. The first matching branch wins, so a fixed or
     * match-parent width takes priority over every height rule, and toInt truncates the derived
     * side.
     */
    @JvmStatic
    fun resolveMeasureSpecs(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        layoutParams: ViewGroup.LayoutParams,
        extraLayoutParams: LegoExtraLayoutParams
    ): Pair<Int, Int> {
        return when {
            // The parent fixes the width, so height = width / ratio; for example, 1080 with a
            // ratio of 1.5 gives an exact 720.
            View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY -> {
                widthMeasureSpec to View.MeasureSpec.makeMeasureSpec(
                    (View.MeasureSpec.getSize(widthMeasureSpec) / extraLayoutParams.ratio).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            }
            // resolveSize with the spec's own size returns that size, so the available width
            // becomes exact and the height is derived from it as above.
            layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT -> {
                View.MeasureSpec.makeMeasureSpec(
                    View.resolveSize(
                        View.MeasureSpec.getSize(widthMeasureSpec),
                        widthMeasureSpec
                    ),
                    View.MeasureSpec.EXACTLY
                ) to
                    View.MeasureSpec.makeMeasureSpec(
                        (View.resolveSize(
                            View.MeasureSpec.getSize(widthMeasureSpec),
                            widthMeasureSpec
                        ) / extraLayoutParams.ratio).toInt(),
                        View.MeasureSpec.EXACTLY
                    )
            }

            // The parent fixes the height, so width = height * ratio; for example, 600 with a
            // ratio of 1.5 gives 900.
            View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY -> {
                View.MeasureSpec.makeMeasureSpec(
                    (View.MeasureSpec.getSize(heightMeasureSpec) * extraLayoutParams.ratio).toInt(),
                    View.MeasureSpec.EXACTLY
                ) to heightMeasureSpec
            }
            layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT -> {
                View.MeasureSpec.makeMeasureSpec(
                    (View.resolveSize(
                        View.MeasureSpec.getSize(heightMeasureSpec),
                        heightMeasureSpec
                    ) * extraLayoutParams.ratio).toInt(),
                    View.MeasureSpec.EXACTLY
                ) to
                    View.MeasureSpec.makeMeasureSpec(
                        View.resolveSize(View.MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec),
                        View.MeasureSpec.EXACTLY
                    )
            }
            else -> {
                // Neither side is fixed or match-parent, so the incoming specs pass through
                // unchanged.
                widthMeasureSpec to heightMeasureSpec
            }
        }
    }
}
