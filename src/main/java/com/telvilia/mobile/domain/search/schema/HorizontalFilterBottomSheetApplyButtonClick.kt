/*
 * Describes the srp click on the filter bottom sheet's apply button, eventName
 * click_srp_visible_horizontal_filter_btm_sheet_summit_btn, carrying the search query.
 * Builder.build creates the instance. getMandatory supplies the constant tags and query to the
 * logger together with id, version and extra.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 *
 *	검색 결과 페이지 눈에 보이는 필터(horizontal_filter)영역 지정 필터 적용(확인) 버튼 클릭
 *
 */
class HorizontalFilterBottomSheetApplyButtonClick
private constructor(private var query: String? = null, override val extra: Map<String, @JvmSuppressWildcards Any?>, private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) : SchemaModel {

    private val schemaId = "10338"
    private val schemaVersion = "1"

	override val id: String
		get() {
			return schemaId
		}
	 	   
    override val version: String
    	get() {
    		return schemaVersion
    	}

    // query is reachable only as a constructor argument here, because there is no setter.
    // Builder().build() therefore logs a query key whose value is null.
    data class Builder constructor(private var query: String? = null, private val extra: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) {

        /**
         * HorizontalFilterBottomSheetApplyButtonClick 객체 생성
         *
         * @return HorizontalFilterBottomSheetApplyButtonClick
         */
        fun build() = HorizontalFilterBottomSheetApplyButtonClick(query, extra)
    }

    // The six puts replace earlier values in the instance's own mandatoryMap, so every call
    // returns that same map.
    override fun getMandatory() : Map<String, @JvmSuppressWildcards Any?> {
        mandatoryMap.put("domain", "srp")
        mandatoryMap.put("logCategory", "event")
        mandatoryMap.put("logType", "click")
        mandatoryMap.put("pageName", "srp")
        mandatoryMap.put("eventName", "click_srp_visible_horizontal_filter_btm_sheet_summit_btn")
        mandatoryMap.put("query", query)
    	return mandatoryMap
    }

    companion object {

    }
}
