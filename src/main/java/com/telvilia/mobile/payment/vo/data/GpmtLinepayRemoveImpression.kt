/*
 * Models the analytics event logged when the linepay removal prompt is shown, as a SchemaModel
 * with id 17466 and version 1. The private constructor leaves Builder.build as the way to create
 * one, attaching the builder's extra map to the fixed mandatory fields.
 */
package com.telvilia.mobile.payment.vo.data

import com.telvilia.mobile.logger.SchemaModel

class GpmtLinepayRemoveImpression private constructor (
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "17466"
    override val version: String = "1"

    // The fixed schema fields are written again on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryValues["domain"] = "gpmt"
            // Unlike the click events, both the category and the type here are impression.
            mandatoryValues["logCategory"] = "impression"
            mandatoryValues["logType"] = "impression"
            mandatoryValues["pageName"] = "linepay_registration"
            mandatoryValues["eventName"] = "gpmt_linepay_remove_impression"
            return mandatoryValues
        }

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build(): GpmtLinepayRemoveImpression {
            return GpmtLinepayRemoveImpression(extra = extra)
        }
    }

    companion object
}
