/*
 * Defines a logger SchemaModel for a click event, with id 20742 and version 1. It carries
 * caller-supplied extra data and mandatory fields built from the domain plus fixed category, type,
 * page and event names. Instances can be created only through Builder.
 */
package com.telvilia.mobile.payment.vo.data

import com.telvilia.mobile.logger.SchemaModel

/**
 * 로그 아이디: 20742
 * 이벤트명: gpmt_jkopay_remove_click
 */
class GpmtJkopayRemoveClick private constructor(
    private val domain: String?,
    extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "20742"
    override val extra = extra
    // Every read writes into the same mandatoryFields map and returns it, so earlier results show
    // the latest values.
    override val mandatory: Map<String, Any?> get() {
        val c = mandatoryFields
        c["domain"] = domain
        c["logCategory"] = "event"
        c["logType"] = "click"
        c["pageName"] = "jkopay_registration"
        c["eventName"] = "gpmt_jkopay_remove_click"

        return c
    }
    override val version: String = "1"

    data class Builder(
        private var domain: String?,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Only domain and extra are passed on; ignoredField never reaches the event.
        fun build(): GpmtJkopayRemoveClick = GpmtJkopayRemoveClick(
            domain,
            extra
        )
    }

    companion object
}
