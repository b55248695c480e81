/*
 * Defines an event-log model for a pop-up impression, and only its nested Builder can create one.
 * It has no event-specific field: on each read, mandatory writes the fixed schema fields into one
 * held map and returns it. id and version are fixed strings.
 */
package com.telvilia.mobile.payment.vo.data

import com.telvilia.mobile.logger.SchemaModel

/**
 * 스키마 id : 18407
 */
@Suppress("UNNECESSARY_NOT_NULL_ASSERTION", "PROPERTY_TYPE_MISMATCH_ON_OVERRIDE")
class WowSinglePaymentRemoveRestrictionPopUpImpression private constructor(
    override val extra: Map<String, Any?>, // 확장 필드들 모두 넣어줍니다
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    override val mandatory: Map<String, Any?>
        get() = with(mandatoryMap) {
            put("domain", "payment")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "payment")
            put("eventName", "wow_single_payment_remove_restriction_pop_up_impression")
            this
        }

    override val id: String
        get() = "18407"

    override val version: String
        get() = "1"

    internal data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null, // not passed to the model
    ) {

        // The same extra map object is passed to the model, not a copy.
        fun build() = WowSinglePaymentRemoveRestrictionPopUpImpression(extra)

    }

    companion object
}
