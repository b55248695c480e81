/*
 * Bridges the loggings carried by a ValidateCartVO to the event logger. logValidation forwards
 * them as events, and mergeMandatoryFields copies a matching logging's mandatory fields into
 * another event.
 */
package com.telvilia.mobile.domain.cart.mornitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.logger.SchemaModel

class ValidationApiLoggingUtil {

    companion object {
        /**
         * Logging ids listed here are never sent by logValidation, but they still take part in
         * mergeMandatoryFields.
         */
        private val excludedIds = setOf("444")
        public fun logValidation(validateCartVO: ValidateCartVO?) {
            // A null VO or loggings list sends nothing here, yet the exposure call below still
            // runs, with a null argument.
            validateCartVO?.loggings?.forEach {
                if (it != null && !excludedIds.contains(it.id)) {
                    FluentLogger.createEventBuilder().withEventModel(it).send()
                }
            }
            ComponentLogFacade.sendExposureLogs(validateCartVO?.interstitialFrequencyControlLogging)
        }

        /**
         *  validation API 로깅 중 id(AB 테스트에 따라 version 포함)가 일치하는 항목의
         *  mandatory 필드를 합친 새 이벤트를 반환하고, 없으면 전달받은 이벤트를 그대로 반환합니다.
         */
        public fun mergeMandatoryFields(event: SchemaModel, validateCartVO: ValidateCartVO?): SchemaModel {
            // Read once per call, so the match rule stays fixed for the whole search.
            val matchByIdOnly = CartABTestMap.isLoggingIdOnlyMatchEnabled()
            // find keeps only the first match. With id-only matching, event id "A" version 2
            // matches a logging with id "A" version 1; otherwise it does not.
            return validateCartVO?.loggings?.find {
                    logger ->
                if(matchByIdOnly) {
                    logger.id == event.id
                } else {
                    logger.id == event.id &&
                            logger.version == event.version
                }
            }?.mandatory?.let {
                // A found logging with null mandatory also returns the event unchanged. On keys
                // present in both, putAll lets the logging's value win.
                val newEvent = EventModel(event)
                newEvent.mandatory.putAll(it)
                newEvent
            } ?: event
        }
    }
}
