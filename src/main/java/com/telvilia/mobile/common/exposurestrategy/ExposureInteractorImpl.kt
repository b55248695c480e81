/*
 * Wires the exposure interactor to its parts. These are the time and session sources for the
 * incrementer, the variable mapper factory, the shared-preferences store and a result cache, and
 * each is created once per interactor.
 */
package com.telvilia.mobile.common.exposurestrategy

import com.telvilia.mobile.common.module.LocalSessionManager
import java.util.UUID

class ExposureInteractorImpl(
    localSessionManager: LocalSessionManager
): AbstractExposureInteractor() {

    private val exposureIncrementer: Exposure.Incrementer =
        object : AbstractExposureIncrementer() {
            // Generated once per interactor, so every exposure recorded through this instance has
            // the same session id.
            private val uuid: String = UUID.randomUUID().toString()

            override fun getSessionId(): String = uuid
            override fun getEpochSeconds(): Long = nowSeconds
            // The day id is read from LocalSessionManager on each call, so it follows that
            // manager's current session rather than the UUID above.
            override fun getDayId(): String = localSessionManager.sessionId
        }

    private val mapperFactory: ExposureVariableMapperFactory =
        object : AbstractExposureVariableMapperFactory() {
            override fun getCurrentEpochSeconds(): Long = nowSeconds
        }

    private val store: ExposureStore = ExposureSharedPrefImpl

    private val cache: ResultCache = ResultCacheImpl()

    override fun getExposureStore(): ExposureStore = store

    override fun getVariableMapperFactory(): ExposureVariableMapperFactory = mapperFactory

    override fun getIncrementer(): Exposure.Incrementer = exposureIncrementer

    override fun getResultCache(): ResultCache = cache

    /**
     * Worked out again on each read, dividing wall-clock milliseconds with whole-number division,
     * so 1700000000999 ms gives 1700000000 seconds.
     */
    private val nowSeconds get() = System.currentTimeMillis() / 1000
}
