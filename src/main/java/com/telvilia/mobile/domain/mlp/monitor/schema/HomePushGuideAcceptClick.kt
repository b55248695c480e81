/*
 * Builds a click-event record that mixes caller-set fields with fixed values for log category, log
 * type and event name. A Builder collects the values, build() hands them to the private
 * constructor, and the key-value form exists only once getMandatory is called.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

class HomePushGuideAcceptClick private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val isInstall: String?,
        private val eventGroup: String?,
        private val purpose: String?,
        private val popupReason: String?,
        private val isMarketing: Boolean?,
        override val extra: Map<String, Any?>,

        private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id: String = "38"

    override val version: String = "3"

    /**
     * Writes all ten keys into this instance's own map and returns that same map, so repeated
     * calls overwrite the keys rather than adding new ones; unset fields still appear as keys with
     * null values.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = this.domain
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = this.pageName
        mandatory["eventName"] = "click_push_guide_accept"
        mandatory["isInstall"] = this.isInstall

        mandatory["eventGroup"] = this.eventGroup
        mandatory["purpose"] = this.purpose
        mandatory["popupReason"] = this.popupReason
        mandatory["isMarketing"] = this.isMarketing
        return mandatory
    }

    /**
     * Every field defaults to null; isInstall, eventGroup and purpose have no fluent setter and
     * are set through their var properties or constructor arguments.
     */
    data class Builder(
            var domain: String? = null,
            var pageName: String? = null,
            var isInstall: String? = null,
            var eventGroup: String? = null,
            var purpose: String? = null,
            var popupReason: String? = null,
            var isMarketing: Boolean? = null,
            val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        fun domain(domain: String) = apply { this.domain = domain }

        fun pageName(pageName: String) = apply { this.pageName = pageName }

        fun popupReason(popupReason: String?) = apply { this.popupReason = popupReason }

        fun isMarketing(isMarketing: Boolean?) = apply { this.isMarketing = isMarketing }

        /**
         * The builder's extra map is passed by reference, so writes to it after build() also show
         * in the built event's extra.
         */
        fun build() = HomePushGuideAcceptClick(
                domain= domain,
                pageName= pageName,
                isInstall= isInstall,
                eventGroup= eventGroup,
                purpose= purpose,
                popupReason= popupReason,
                isMarketing= isMarketing,
                extra= extra)
    }

    companion object
}
