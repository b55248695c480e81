/*
 * Describes one page-view log event as a SchemaModel. A Builder collects the nullable funnel
 * fields, and build() passes them with the extra map to the private constructor. Each read of
 * mandatory fills one map with four constant keys plus those fields. The class keeps the extra
 * keys in extra and does not merge them into mandatory.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Because the default map is wrapped with withDefault, getValue on a missing key returns null from
 * ignoreValue instead of throwing.
 */
class CpIdentityCardOcrPage private constructor(
    private val eventName: String?,
    private val familyType: String?,
    private val funnelId: String?,
    private val inflow: String?,
    private val trigger: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreValue(it) }
) : SchemaModel {

    override val id: String = "12335"
    override val version: String = "1"

    // The schema fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            // The same map instance is returned each time, so keys a caller adds stay, while edits
            // to these keys are reset on the next read.
            mandatoryValues["domain"] = "coupay"
            mandatoryValues["logCategory"] = "view"
            mandatoryValues["logType"] = "page"
            mandatoryValues["pageName"] = "cp_identity_card_ocr_page"
            mandatoryValues["eventName"] = eventName
            mandatoryValues["familyType"] = familyType
            mandatoryValues["funnelId"] = funnelId
            mandatoryValues["inflow"] = inflow
            mandatoryValues["trigger"] = trigger
            return mandatoryValues
        }

    data class Builder(
        private var eventName: String? = null,
        private var familyType: String?,
        private var funnelId: String?,
        private var inflow: String?,
        private var trigger: String?,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreValue(it) },
        private var ignoredField: Boolean? = null
    ) {
        // This four-argument form leaves eventName null, so mandatory holds an eventName key with
        // a null value. Naming ignoredField makes the delegation resolve to the primary
        // constructor instead of to this one.
        constructor(
            familyType: String?,
            funnelId: String?,
            inflow: String?,
            trigger: String?
        ) : this(
            familyType = familyType,
            funnelId = funnelId,
            inflow = inflow,
            trigger = trigger,
            ignoredField = null
        )

        fun build(): CpIdentityCardOcrPage {
            return CpIdentityCardOcrPage(
                eventName = eventName,
                familyType = familyType,
                funnelId = funnelId,
                inflow = inflow,
                trigger = trigger,
                extra = extra
            )
        }
    }

    companion object {
        private fun ignoreValue(it: String): Any? = null
    }
}
