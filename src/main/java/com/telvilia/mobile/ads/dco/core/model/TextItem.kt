/*
 * Holds one styled text run of a dynamic component and converts its integer size to pixels, first
 * shrinking it when the device font scale exceeds a cap.
 */
package com.telvilia.mobile.ads.dco.core.model

import android.content.Context
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.spToPx

/**
 * Content contains elements in "text" resource of a dynamic component
 */
data class TextItem(
    val text: String? = null,
    val color: DcoColor?,
    val backgroundColor: DcoColor? = null,
    val size: Int,
    val bold: Boolean?,
    val strikethrough: Boolean? = null,
    val align: String? = null,
    val reference: String? = null,
    val systemFontSize: Boolean? = null, //apply system font configuration
    val maxFontScale: Float? = null, //upper bound for the applied font scale
) {
    /**
     * When the cap (override first, then maxFontScale) is below the font scale, size minus offset
     * is divided by the scale and multiplied by the cap. For example, size 20 at scale 2.0 with
     * cap 1.5 gives 15. Otherwise, or on any exception, size minus offset is returned unscaled.
     */
    private fun getScaledSize(
        ctx: Context,
        overrideMaxFontScale: Float? = null,
        autoSizeOffset: Float = 0f,
        providedFontScale: Float? = null
    ) = try {
        val fontScale = providedFontScale ?: ctx.resources.configuration.fontScale
        val appliedMaxFontScale = overrideMaxFontScale ?: maxFontScale
        if (appliedMaxFontScale != null && appliedMaxFontScale < fontScale) {
            (size - autoSizeOffset) / fontScale * appliedMaxFontScale
        } else {
            size - autoSizeOffset
        }
    } catch (_: Throwable) {
        size - autoSizeOffset
    }

    fun getSizeInPx(
        ctx: Context,
        systemFontSizeEnabled: Boolean,
        overrideMaxFontScale: Float? = null,
        autoSizeOffset: Float = 0f,
        providedFontScale: Float?
    ): Int {
        val scaledSize = getScaledSize(ctx, overrideMaxFontScale, autoSizeOffset, providedFontScale)
        // A provided font scale also forces sp conversion; otherwise sp is used only when the
        // caller or this item enables system font sizing.
        return if (systemFontSizeEnabled || systemFontSize == true || providedFontScale != null) {
            scaledSize.spToPx(ctx)
        } else {
            scaledSize.dpToPx(ctx)
        }
    }
}
