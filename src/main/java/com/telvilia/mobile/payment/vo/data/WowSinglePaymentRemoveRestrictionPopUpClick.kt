/*
 * Defines an event-log model for a click on a pop-up, and only its nested Builder can create one
 * because the constructor is private. Reading mandatory writes the fixed schema fields and
 * clickButton into one held map and returns that map. id and version are fixed strings.
 */
package com.telvilia.mobile.payment.vo.data

import com.telvilia.mobile.logger.SchemaModel

/**
 * 스키마 id : 18408
 */
@Suppress("UNNECESSARY_NOT_NULL_ASSERTION", "PROPERTY_TYPE_MISMATCH_ON_OVERRIDE")
class WowSinglePaymentRemoveRestrictionPopUpClick private constructor(
    private val clickButton: String?,
    override val extra: Map<String, Any?>, // 확장 필드들 모두 넣어줍니다
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    override val mandatory: Map<String, Any?>
        get() = with(mandatoryMap) {
            put("domain", "payment")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "payment")
            put("eventName", "wow_single_payment_remove_restriction_pop_up_click")
            put("clickButton", clickButton)
            this
        }

    override val id: String
        get() = "18408"

    override val version: String
        get() = "1"

    internal data class Builder(
        private var clickButton: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null, // not passed to the model
    ) {

        // The Builder's extra map is passed on as the same object, so later changes to it show in
        // the model.
        fun build() = WowSinglePaymentRemoveRestrictionPopUpClick(clickButton, extra)

    }

    companion object
}
