/*
 * Routes logging from the payment module. Schema models, with or without an address, are sent as
 * fluent logger events, and exceptions go to the crashlytics wrapper. Scheme and registration log
 * calls do nothing.
 */
package com.telvilia.mobile.business.tw.payment.config

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.payment.configuration.ILogInteractor

class PaymentLogInteractor : ILogInteractor {
    /**
     * Must be assigned before logException runs, because reading an unset lateinit property
     * throws.
     */
    private lateinit var crashlyticsWrapper: CrashlyticsWrapper

    override fun logAboutScheme(curUseScheme: String) {}
    override fun logPaymentReg() {}
    override fun log(model: SchemaModel) {
        FluentLogger.createEventBuilder().withSchema(model).send()
    }

    override fun logException(throwable: Throwable) {
        crashlyticsWrapper.logException(throwable)
    }

    override fun logWithAddress(model: SchemaModel) {
        FluentLogger.createEventBuilder().withSchema(model).send()
    }
}
