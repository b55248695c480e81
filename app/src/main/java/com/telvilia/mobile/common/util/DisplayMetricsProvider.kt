package com.telvilia.mobile.common.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayMetricsProvider {

    /**
     * Separate caches, because getMetrics and getRealMetrics can report different sizes.
     */
    private var cachedMetrics: DisplayMetrics? = null
    private var cachedRealMetrics: DisplayMetrics? = null

    /**
     * Also stores its result, so only the first call after clearCache queries the WindowManager.
     */
    private fun fetchMetrics(context: Context, useRealSize: Boolean = false) = DisplayMetrics().also {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (useRealSize) {
            windowManager.defaultDisplay.getRealMetrics(it)
            cachedRealMetrics = it
        } else {
            windowManager.defaultDisplay.getMetrics(it)
            cachedMetrics = it
        }
    }

    /**
     * get cached screen height
     * onConfigurationChanged 등으로 인해 회전이 되면 width와 height 값이 바뀌기 때문에 clearCache를 주기적으로 할 필요가 있음
     */
    fun getScreenHeight(context: Context): Int {
        return cachedMetrics?.heightPixels ?: fetchMetrics(context).heightPixels
    }

    /**
     * get cached screen width
     * onConfigurationChanged 등으로 인해 회전이 되면 width와 height 값이 바뀌기 때문에 clearCache를 주기적으로 할 필요가 있음
     */
    fun getScreenWidth(context: Context): Int {
        return cachedMetrics?.widthPixels ?: fetchMetrics(context).widthPixels
    }

    fun getRealScreenWidth(context: Context): Int {
        return cachedRealMetrics?.widthPixels ?: fetchMetrics(context, true).widthPixels
    }

    /**
     * Clears both caches; the next getter call fetches fresh metrics.
     */
    fun clearCache() {
        cachedMetrics = null
        cachedRealMetrics = null
    }
}
