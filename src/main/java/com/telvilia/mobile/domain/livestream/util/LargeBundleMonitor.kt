/*
 * Measures a Bundle or Intent by writing it into a pooled Parcel, and reports anything over 350 KB
 * (358,400 bytes) to the error collector.
 */
package com.telvilia.mobile.domain.livestream.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject

object LargeBundleMonitor {

    const val BYTE_M = 1024 * 1024
    private var maxBundleSize: Int = 80 * BYTE_M

    /**
     * messageProvider is invoked only when a report is made.
     */
    fun reportLargeBundle(bundle: Bundle, isClear: Boolean, messageProvider: () -> Any?) {
        val size = Parcel.obtain().let {
            // If writing fails, the size counts as 0 and nothing is reported. The parcel is
            // recycled either way.
            try { it.writeBundle(bundle); it.dataSize().toLong() } catch (e: Exception) { 0L } finally { it.recycle() }
        }
        // 350KB 초과 시 보고, 450KB 초과 시 isClear 이면 bundle 을 비움
        if (size > 350 * 1024) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("large bundle size:${messageProvider()},data size($size)"))
            if (isClear && size > 450 * 1024) bundle.clear()
        }
    }

    fun reportLargeIntent(intent: Intent, messageProvider: () -> Any?) {
        val size = Parcel.obtain().let {
            try { intent.writeToParcel(it, 0); it.dataSize().toLong() } catch (e: Exception) { 0L } finally { it.recycle() }
        }
        // Intents are only reported, never cleared.
        if (size > 350 * 1024) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("large intent size:${messageProvider()},data size($size)"))
        }
    }

    fun setMaxBundleSize(size: Int) {
        maxBundleSize = size
    }
}
