/*
 * Describes the srp click event click_srp_visible_horizontal_filter_refresh, tagged with the
 * current search query. An instance comes only from Builder.build. getMandatory then gives the
 * logger the four constant tags plus query, alongside id, version and extra.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 *
 *	검색 결과 페이지 눈에 보이는 필터(horizontal_filter)영역 초기화 버튼 클릭
 *
 */
class HorizontalFilterBarResetButtonClick
private constructor(private var query: String? = null, override val extra: Map<String, @JvmSuppressWildcards Any?>, private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) : SchemaModel {

    private val schemaId = "10268"
    private val schemaVersion = "1"

	override val id: String
		get() {
			return schemaId
		}
	 	   
    override val version: String
    	get() {
    		return schemaVersion
    	}

    // No setter exists for query, so it can only be set through this constructor's argument, as in
    // Builder(query = "shoes").build(). Otherwise it is logged as null.
    data class Builder constructor(private var query: String? = null, private val extra: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) {

        /**
         * HorizontalFilterBarResetButtonClick 객체 생성
         *
         * @return HorizontalFilterBarResetButtonClick
         */
        fun build() = HorizontalFilterBarResetButtonClick(query, extra)
    }

    // Repeat calls overwrite the same six entries in one stored map, which is returned itself
    // rather than a copy.
    override fun getMandatory() : Map<String, @JvmSuppressWildcards Any?> {
        mandatoryMap.put("domain", "srp")
        mandatoryMap.put("logCategory", "event")
        mandatoryMap.put("logType", "click")
        mandatoryMap.put("pageName", "srp")
        mandatoryMap.put("eventName", "click_srp_visible_horizontal_filter_refresh")
        mandatoryMap.put("query", query)
    	return mandatoryMap
    }

    companion object {

    }
}
