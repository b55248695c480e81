/*
 * Caches one tinted rounded-rectangle drawable per color string, so rows sharing a color share one
 * instance.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.parseColorOrDefault

class ShapeDrawableHolder {
    private val drawableCache = HashMap<String, Drawable?>()

    fun getColorDrawable(context: Context?, color: String, defaultColor: String?): Drawable? {
        // Null context or null default returns null and stores nothing in the cache.
        if (context == null || defaultColor == null) {
            return null
        } else {
            // containsKey is used so that a cached null, from a drawable that failed to load, is
            // returned without retrying.
            if (drawableCache.containsKey(color)) return drawableCache[color]

            // mutate so each cached color gets its own drawable state
            val drawable = ContextCompat.getDrawable(context,
                    R.drawable.common_bg_rect_green_round_corner)?.mutate() as GradientDrawable?
            drawable?.setColor(parseColorOrDefault(color, defaultColor))
            // The key is the color alone, so the defaultColor from the first call for a color is
            // the one that stays cached.
            drawableCache[color] = drawable

            return drawable
        }
    }
}
