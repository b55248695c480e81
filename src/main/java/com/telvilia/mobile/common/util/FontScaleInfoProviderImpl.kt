/*
 * Holds the font scale state behind FontScaleInfoProvider for one Context. It keeps the system
 * scale cached from configuration changes and a per-activity header override that, when present,
 * replaces the system scale in fontScale.
 */
package com.telvilia.mobile.common.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import kotlin.math.roundToInt

class FontScaleInfoProviderImpl(private val context: Context) : FontScaleInfoProvider {

    private var cachedSystemFontScale: Float? = null
    private var headerFontScaleValue: Float? = null

    // FontScaleLevel for system font scale
    enum class FontScaleLevel(val value: Float, val level: Int) {
        LEVEL_1(0.8f, 1),
        LEVEL_2(0.9f, 2),
        LEVEL_3(1f, 3),
        LEVEL_4(1.15f, 4),
        LEVEL_5(1.3f, 5),
        LEVEL_6(1.5f, 6),
        LEVEL_7(1.7f, 7),
        LEVEL_8(2.0f, 8);
    }

    override fun setHeaderFontScaleValue(activity: Activity) {
        // Any activity that fails the rule list clears the override, so the last call decides
        // fontScale until the next one.
        headerFontScaleValue = if (FontScaleInfoProvider.isFontScaledActivity(activity)) {
            computeHeaderFontScale()
        } else {
            null
        }
    }

    private fun computeHeaderFontScale(): Float {
        return when {
            // There are only two outcomes: level 4 or higher maps to 1.3, and anything else maps
            // to 1.0. For example, a system scale of 2.0 gives 1.3 and 0.85 gives 1.0.
            fontScaleLevel >= FontScaleLevel.LEVEL_4.level -> FontScaleLevel.LEVEL_5.value
            else -> FontScaleLevel.LEVEL_3.value
        }
    }

    override fun doFontScaleAbTracking(vo: LoggingVO?) {
        val textScaleLevel = fontScale > FontScaleLevel.LEVEL_3.value
        // A non-null vo is sent at most once, through its isLogSent flag. A null vo has nothing to
        // mark, so every call above 1.0 sends again.
        if (textScaleLevel && (vo == null || !vo.isLogSent)) {
            ComponentLogFacade.sendAbTrackings(vo)
            vo?.isLogSent = true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        cachedSystemFontScale = newConfig.fontScale
    }

    override val fontScale
        get() = headerFontScaleValue ?: cachedSystemFontScale ?: context.resources?.configuration?.fontScale ?: 1f

    override val fontScaleLevel: Int
        get() {
            // Rounds to two decimals, then picks the first level whose value is at least that. For
            // example, 1.1 gives level 4 (1.15), 1.149 rounds to 1.15 and also gives level 4, and
            // anything above 2.0 falls through to level 8.
            val fontLevel = (systemFontScale * 100).roundToInt() / 100f

            return FontScaleLevel.entries
                .firstOrNull { fontLevel <= it.value }
                ?.level ?: FontScaleLevel.LEVEL_8.level
        }

    override val systemFontScale
        get() = cachedSystemFontScale ?: context.resources?.configuration?.fontScale ?: 1f
}
