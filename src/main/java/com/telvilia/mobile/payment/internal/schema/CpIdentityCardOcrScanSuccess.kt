/*
 * Describes the OCR scan-success impression event. The Builder holds six nullable fields, and
 * build() hands them with the extra map to the private constructor. Reading mandatory writes five
 * constant keys and those six fields into one map that lives as long as the object. Unlike the
 * page event, the event name is a constant rather than a builder field.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class CpIdentityCardOcrScanSuccess private constructor(
    private val familyType: String?,
    private val inflow: String?,
    private val funnelId: String?,
    private val trigger: String?,
    private val authType: String?,
    private val scanTime: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreValue(it) }
) : SchemaModel {

    override val id: String = "12341"
    override val version: String = "1"

    // The schema fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            // Each read writes eleven keys, nulls included. A null scanTime or authType therefore
            // appears as a key with a null value rather than being left out.
            mandatoryValues["domain"] = "coupay"
            mandatoryValues["logCategory"] = "impression"
            mandatoryValues["logType"] = "impression"
            mandatoryValues["pageName"] = "cp_identity_card_ocr_page"
            mandatoryValues["eventName"] = "cp_identity_card_ocr_scan_success"
            mandatoryValues["familyType"] = familyType
            mandatoryValues["inflow"] = inflow
            mandatoryValues["funnelId"] = funnelId
            mandatoryValues["trigger"] = trigger
            mandatoryValues["authType"] = authType
            mandatoryValues["scanTime"] = scanTime
            return mandatoryValues
        }

    data class Builder(
        private var familyType: String?,
        private var inflow: String?,
        private var funnelId: String?,
        private var trigger: String?,
        private var authType: String?,
        private var scanTime: String?,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreValue(it) },
        private var ignoredField: Boolean? = null
    ) {
        // This is the six-argument positional form. Passing ignoredField = null makes the call
        // resolve to the primary constructor, whose extra defaults to an empty map.
        constructor(
            familyType: String?,
            inflow: String?,
            funnelId: String?,
            trigger: String?,
            authType: String?,
            scanTime: String?
        ) : this(
            familyType = familyType,
            inflow = inflow,
            funnelId = funnelId,
            trigger = trigger,
            authType = authType,
            scanTime = scanTime,
            ignoredField = null
        )

        // Each call creates a new event, but extra is passed as the same reference. Events built
        // from one Builder therefore share that map instance.
        fun build(): CpIdentityCardOcrScanSuccess {
            return CpIdentityCardOcrScanSuccess(
                familyType = familyType,
                inflow = inflow,
                funnelId = funnelId,
                trigger = trigger,
                authType = authType,
                scanTime = scanTime,
                extra = extra
            )
        }
    }

    companion object {
        private fun ignoreValue(it: String): Any? = null
    }
}
