/*
 * Supplies the cache framework with this module's emitter, interrupter and logger, and picks an
 * executor by work environment. Only an office in the Local environment gets
 * CacheBoxLocalExecutor; the rest fall back to the base factory's executor.
 */
package com.telvilia.mobile.domain.advertising.logger.cachebox

import androidx.annotation.Keep
import com.telvilia.mobile.ads.cachebox.CbCacheBoxOffice
import com.telvilia.mobile.ads.cachebox.CbExecutor
import com.telvilia.mobile.ads.cachebox.CbFactory
import com.telvilia.mobile.ads.cachebox.CbLogger
import com.telvilia.mobile.ads.cachebox.CbPostEmitter
import com.telvilia.mobile.ads.cachebox.CbPostInterrupter
import com.telvilia.mobile.ads.cachebox.CbWorkEnvironment

@Keep
class CacheBoxFactory : CbFactory() {
    override fun createEmitter(office: CbCacheBoxOffice): CbPostEmitter {
        return BatchLoggingEmitter(office)
    }

    override fun createExecutor(office: CbCacheBoxOffice): CbExecutor {
        // Any environment other than Local, WorkManager included, uses the superclass executor.
        return when (office.environment) {
            CbWorkEnvironment.Local -> CacheBoxLocalExecutor(office)
            else -> super.createExecutor(office)
        }
    }

    override fun createInterrupter(office: CbCacheBoxOffice): CbPostInterrupter {
        return CacheBoxInterrupter(office)
    }

    override fun createLogger(office: CbCacheBoxOffice): CbLogger {
        return CacheBoxLogger(office)
    }
}
