/*
 * Builds a click-event record in which domain and eventGroup are fixed to "home", along with the
 * fixed category, type and event name, so the builder holds no fields for those values. The rest
 * of the data is supplied through the Builder.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

class HomePushGuideRejectClick private constructor(
        private val pageName: String?,
        private val isInstall: String?,
        private val purpose: String?,
        private val popupReason: String?,
        private val isMarketing: Boolean?,
        override val extra: Map<String, Any?>,

        private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id: String = "37"

    override val version: String = "3"

    /**
     * Fills this instance's map with ten keys on each call and returns it; because the constructor
     * is private and build() never passes a map, each event owns a fresh one.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = "home"
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = this.pageName
        mandatory["eventName"] = "click_push_guide_reject"
        mandatory["isInstall"] = this.isInstall

        mandatory["eventGroup"] = "home"
        mandatory["purpose"] = this.purpose
        mandatory["popupReason"] = this.popupReason
        mandatory["isMarketing"] = this.isMarketing
        return mandatory
    }

    /**
     * Unset fields stay null and are still emitted as keys with null values; isInstall and purpose
     * have no fluent setter and are set through their var properties.
     */
    data class Builder(
            var pageName: String? = null,
            var isInstall: String? = null,
            var purpose: String? = null,
            var popupReason: String? = null,
            var isMarketing: Boolean? = null,
            val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        fun pageName(pageName: String) = apply { this.pageName = pageName }

        fun popupReason(popupReason: String?) = apply { this.popupReason = popupReason }

        fun isMarketing(isMarketing: Boolean?) = apply { this.isMarketing = isMarketing }

        fun build() = HomePushGuideRejectClick(
                pageName= pageName,
                isInstall= isInstall,
                purpose= purpose,
                popupReason= popupReason,
                isMarketing= isMarketing,
                extra= extra)
    }

    companion object
}
