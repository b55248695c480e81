/*
 * Reads screen width in pixels and display density from a context's display metrics.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.content.Context
import com.telvilia.mobile.common.logger.internal.UnusedChecking

object DisplayUtil {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Returns the density as a string such as 2.0, or 0 when the context or any step is null or
     * the lookup throws.
     */
    fun getDisplayDensity(context: Context?): String = runCatching {
        context?.applicationContext?.resources?.displayMetrics?.density?.toString() ?: "0"
    }.onFailure {
        UnusedChecking.logCheckingUnused("MPA-7938/displayDensity-runCatching")
    }.getOrDefault("0")
}
