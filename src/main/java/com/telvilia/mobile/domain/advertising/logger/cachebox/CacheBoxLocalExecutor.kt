/*
 * Sends the Local cache office's tasks to the app's shared LogExecutor, taken from the Hilt
 * singleton graph, with disk writes on its dedicated writing path. Background work keeps the
 * CbExecutor default.
 */
package com.telvilia.mobile.domain.advertising.logger.cachebox

import com.telvilia.mobile.ads.cachebox.CbCacheBoxOffice
import com.telvilia.mobile.ads.cachebox.CbExecutor
import com.telvilia.mobile.domain.advertising.AdvertisingInternalSingletonEntryPoint
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor
import dagger.hilt.android.EntryPointAccessors

class CacheBoxLocalExecutor(office: CbCacheBoxOffice) : CbExecutor {
    /**
     * Looked up once at construction through the Hilt entry point on the office's context.
     */
    private val logExecutor: LogExecutor =
        EntryPointAccessors.fromApplication(
            office.context,
            AdvertisingInternalSingletonEntryPoint::class.java
        ).logExecutor

    override fun background(runnable: Runnable) {
        // Keeps the interface's default background behavior.
        super.background(runnable)
    }

    override fun backgroundIOWrite(runnable: Runnable) {
        // Write tasks go to the separate writing path, not the general execute path.
        logExecutor.dedicatedWritingExecute(runnable)
    }

    override fun execute(runnable: Runnable) {
        logExecutor.execute(runnable)
    }
}
