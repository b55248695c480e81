/*
 * Each method is a one-line forward to Falcon and the class holds no state of its own, so every
 * injected instance behaves the same.
 */
package com.telvilia.mobile.common.tti

import com.telvilia.mobile.tti.Falcon
import com.telvilia.mobile.tti.TtiLogger
import javax.inject.Inject

/**
 * Falcon을 통해 TtiLogger를 생성, 조회, 삭제한다.
 */
class TTILoggerProviderImpl @Inject constructor() : TTILoggerProvider {
    override fun getTtiLogger(key: String) = Falcon.getLogger(key)

    override fun newTtiLogger(): TtiLogger = Falcon.createLogger()

    override fun newTtiLogger(key: String): TtiLogger = Falcon.createLoggerWithId(key)

    override fun clear(key: String) {
        Falcon.removeLogger(key)
    }
}
