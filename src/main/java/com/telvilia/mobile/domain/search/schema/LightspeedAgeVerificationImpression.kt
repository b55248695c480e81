/*
 * Describes the age_verification page impression under domain lightspeed_customer, with
 * logCategory and logType both impression, carrying a restrictionType. Builder.build creates the
 * instance. getMandatory merges the constant tags and restrictionType for the logger.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 *
 *	성인인증 페이지 노출
 *
 */
class LightspeedAgeVerificationImpression
private constructor(private val restrictionType: String?, override val extra: Map<String, @JvmSuppressWildcards Any?>, private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) : SchemaModel {

    private val schemaId = "6458"
    private val schemaVersion = "1"

	override val id: String
		get() {
			return schemaId
		}
	 	   
    override val version: String
    	get() {
    		return schemaVersion
    	}

    // With no setter, restrictionType is supplied only through this constructor, as in
    // Builder(restrictionType = value). Otherwise it is null.
    data class Builder constructor(private var restrictionType: String? = null, private val extra: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) {

        /**
         * LightspeedAgeVerificationImpression 객체 생성
         *
         * @return LightspeedAgeVerificationImpression
         */
        fun build() = LightspeedAgeVerificationImpression(restrictionType, extra)
    }

    // Every call rewrites the same six keys in one stored map and returns it, so a caller keeping
    // an earlier result sees the later values too.
    override fun getMandatory() : Map<String, @JvmSuppressWildcards Any?> {
        mandatoryMap.put("domain", "lightspeed_customer")
        mandatoryMap.put("logCategory", "impression")
        mandatoryMap.put("logType", "impression")
        mandatoryMap.put("pageName", "age_verification")
        mandatoryMap.put("eventName", "impression_age_verification")
        mandatoryMap.put("restrictionType", restrictionType)
    	return mandatoryMap
    }

    companion object {

    }
}
