/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.telvilia.mobile.domain.sdp.common.util

import android.content.Context

object DisplayUtil {
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
