/*
 * Models the analytics event for confirming removal on the linepay_registration page, as a
 * SchemaModel with id 17465 and version 1. Since the constructor is private, Builder.build is how
 * instances are made, carrying the builder's extra map beside the fixed mandatory fields.
 */
package com.telvilia.mobile.payment.vo.data

import com.telvilia.mobile.logger.SchemaModel

class GpmtLinepayRemoveConfirmClick private constructor (
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "17465"
    override val version: String = "1"

    // The fixed schema fields are written again on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryValues["domain"] = "gpmt"
            mandatoryValues["logCategory"] = "event"
            mandatoryValues["logType"] = "click"
            mandatoryValues["pageName"] = "linepay_registration"
            mandatoryValues["eventName"] = "gpmt_linepay_remove_confirm_click"
            return mandatoryValues
        }

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The built instance holds this same map, so with a default builder extra is empty and
        // getValue returns null for any key.
        fun build(): GpmtLinepayRemoveConfirmClick {
            return GpmtLinepayRemoveConfirmClick(extra = extra)
        }
    }

    companion object
}
