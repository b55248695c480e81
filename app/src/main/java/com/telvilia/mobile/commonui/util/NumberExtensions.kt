/*
 * Converts a positive dp value to pixels through the context, and any other value to 0f.
 */
package com.telvilia.mobile.commonui.util

import android.content.Context
import com.telvilia.mobile.rds.parts.util.dpToPx

fun Float.toPixelsIfPositive(context: Context): Float {
    return if (this > 0f) {
        context.dpToPx(this)
    } else {
        0f
    }
}
