/*
 * Routes the payment module's logging into app facilities. Schema models go to FluentLogger,
 * exceptions go to the Crashlytics wrapper, and scheme usage is recorded as a SchemeUtil
 * impression.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.payment.configuration.ILogInteractor

/**
 * PaymentLogInteractor
 * ILogInteractor 구현
 */
class PaymentLogInteractor(
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : ILogInteractor {

    override fun log(model: SchemaModel) {
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Sends the model exactly as log() does; no address data is added here.
     */
    override fun logWithAddress(model: SchemaModel) {
        log(model)
    }

    override fun logException(throwable: Throwable) {
        crashlyticsWrapper.logException(throwable)
    }

    override fun logAboutScheme(curUseScheme: String) {
        SchemeUtil.logUrlSchemeImpression(curUseScheme)
    }

    /**
     * Does nothing, so payment registration events are not recorded by this class.
     */
    override fun logPaymentReg() {
        // no-op
    }
}
