/*
 * Describes the srp impression of the address-not-eligible popup, eventName
 * impression_srp_address_not_eligible_popup, with no per-event values. Builder.build creates the
 * instance, and the only per-instance data the logger receives is extra.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 *
 *	SRP "배송 불가능 지역" Popup 노출
 *
 */
class SrpAddressNotEligiblePopupImpression
private constructor(override val extra: Map<String, @JvmSuppressWildcards Any?>, private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) : SchemaModel {

    private val schemaId = "8466"
    private val schemaVersion = "1"

	override val id: String
		get() {
			return schemaId
		}
	 	   
    override val version: String
    	get() {
    		return schemaVersion
    	}

    // This builder holds only the extra map and passes that same map to the instance.
    data class Builder constructor(private val extra: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) {

        /**
         * SrpAddressNotEligiblePopupImpression 객체 생성
         *
         * @return SrpAddressNotEligiblePopupImpression
         */
        fun build() = SrpAddressNotEligiblePopupImpression(extra)
    }

    // The result is always the same five constant entries, written again into the one stored map
    // on each call and returned directly.
    override fun getMandatory() : Map<String, @JvmSuppressWildcards Any?> {
        mandatoryMap.put("domain", "srp")
        mandatoryMap.put("logCategory", "impression")
        mandatoryMap.put("logType", "impression")
        mandatoryMap.put("pageName", "srp")
        mandatoryMap.put("eventName", "impression_srp_address_not_eligible_popup")
    	return mandatoryMap
    }

    companion object {

    }
}
