/*
 * Builds an office's collaborators: subclasses must supply the emitter, while the executor,
 * interrupter and logger fall back to defaults.
 */
package com.telvilia.mobile.ads.cachebox

abstract class CbFactory {
    abstract fun createEmitter(office: CbCacheBoxOffice): CbPostEmitter

    open fun createExecutor(office: CbCacheBoxOffice): CbExecutor {
        return CbDefaultExecutor(office.config.tag)
    }

    open fun createInterrupter(office: CbCacheBoxOffice): CbPostInterrupter {
        return CbDefaultPostInterrupter()
    }

    open fun createLogger(office: CbCacheBoxOffice): CbLogger {
        return CbDefaultLogger(office)
    }
}
