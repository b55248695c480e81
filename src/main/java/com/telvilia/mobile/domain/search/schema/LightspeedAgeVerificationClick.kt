/*
 * Describes a click on the age_verification page under domain lightspeed_customer, carrying a
 * verify value. Builder.build is the only way to create one. getMandatory combines five constant
 * tags with verify in the map handed to the logger, next to id, version and extra.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 *
 *	성인인증 클릭
 *
 */
class LightspeedAgeVerificationClick
private constructor(private val verify: String?, override val extra: Map<String, @JvmSuppressWildcards Any?>, private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) : SchemaModel {

    private val schemaId = "6459"
    private val schemaVersion = "1"

	override val id: String
		get() {
			return schemaId
		}
	 	   
    override val version: String
    	get() {
    		return schemaVersion
    	}

    // setVerify accepts only a non-null String, but verify stays null when it is never called.
    // extra can only be passed through this constructor.
    data class Builder constructor(private var verify: String? = null, private val extra: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) {

        /**
         *	verify(성인인증 차단 및 인증 페이지 신호)
         *
         *	@annotation Type : String
         *
         */
        fun setVerify(verify: String) = apply { this.verify = verify }

        /**
         * LightspeedAgeVerificationClick 객체 생성
         *
         * @return LightspeedAgeVerificationClick
         */
        fun build() = LightspeedAgeVerificationClick(verify, extra)
    }

    // Returns the instance's mutable mandatoryMap itself, not a copy. Each call puts the six
    // entries again, replacing earlier values, and a null verify is still stored under its key.
    override fun getMandatory() : Map<String, @JvmSuppressWildcards Any?> {
        mandatoryMap.put("domain", "lightspeed_customer")
        mandatoryMap.put("logCategory", "event")
        mandatoryMap.put("logType", "click")
        mandatoryMap.put("pageName", "age_verification")
        mandatoryMap.put("eventName", "click_age_verification")
        mandatoryMap.put("verify", verify)
    	return mandatoryMap
    }

    companion object {

    }
}
