/*
 * Gives a font scale that is either the raw device scale or, when either of two CommonABTestMap
 * flags is on, snapped to LEVEL_3 or LEVEL_5. The raw scale comes from the value cached in
 * onConfigurationChanged if one exists, else from the context's configuration, else 1f.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.content.res.Configuration
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.FontScaleInfoProviderImpl
import kotlin.math.roundToInt

internal class DcoFontScaleInfoProviderImpl(private val context: Context) : DcoFontScaleInfoProvider {
    private var cachedFontScale: Float? = null

    override val fontScale: Float
        get() = when {
            CommonABTestMap.f() || CommonABTestMap.c() -> getLevelScale()
            else -> readFontScale()
        }

    // Large font levels map to LEVEL_5, everything else to LEVEL_3
    private fun getLevelScale(): Float = when {
        getFontScaleLevel() >= FontScaleInfoProviderImpl.FontScaleLevel.LEVEL_4.level -> FontScaleInfoProviderImpl.FontScaleLevel.LEVEL_5.value
        else -> FontScaleInfoProviderImpl.FontScaleLevel.LEVEL_3.value
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Once set, this cache overrides the resources' value for all later reads and is never
        // cleared.
        cachedFontScale = newConfig.fontScale
    }

    private fun getFontScaleLevel(): Int {
        val fontScale = readFontScale()
        // Rounds to two decimals, e.g. 1.149 becomes 114.9, then 115, then 1.15.
        val fontScaleValue = (100 * fontScale).roundToInt() / 100f

        // Returns the level of the first entry, in declaration order, whose value is at least the
        // rounded scale.
        FontScaleInfoProviderImpl.FontScaleLevel.entries.forEach {
            if (fontScaleValue <= it.value) {
                return it.level
            }
        }

        // Reached only when the rounded scale is above every entry's value.
        return FontScaleInfoProviderImpl.FontScaleLevel.LEVEL_8.level
    }

    private fun readFontScale() = cachedFontScale ?: run {
        context.resources?.configuration?.fontScale ?: 1f
    }
}
