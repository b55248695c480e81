/*
 * Logs a click on the plp cart-unavailable popup. The Builder records which button was pressed.
 * getMandatory emits fixed domain, category, type, page and event tags together with that
 * buttonType.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * PLP 장바구니 불가 팝업 클릭 스키마
 */
internal class PlpAtcUnablePopupClick private constructor(
    private val buttonType: String?,
    private val extraParams: Map<String, Any>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    data class Builder(
        private var buttonType: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {
        /**
         * Takes a non-null value, but if it is never called, buttonType stays null and
         * getMandatory stores a null entry.
         */
        fun withButtonType(buttonType: String) = apply { this.buttonType = buttonType }
        /**
         * The Builder has no putExtra, so the extras stay empty unless a map is passed to its
         * constructor.
         */
        fun build() = PlpAtcUnablePopupClick(buttonType, extra)
    }

    companion object {
        private const val SCHEMA_ID = "8448"
        private const val SCHEMA_VERSION = "1"
    }

    override fun getId(): String {
        return SCHEMA_ID
    }

    override fun getVersion(): String {
        return SCHEMA_VERSION
    }

    override fun getMandatory(): MutableMap<String, Any?> {
        return mandatoryParams.apply {
            put("domain", "plp")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "categories")
            put("eventName", "click_plp_atc_unable_popup")
            put("buttonType", buttonType)
        }
    }

    override fun getExtra(): MutableMap<String, Any>? = extraParams
}
