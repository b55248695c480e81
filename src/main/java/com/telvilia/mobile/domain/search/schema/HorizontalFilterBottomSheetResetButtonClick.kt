/*
 * Describes the srp click on the filter bottom sheet's reset button, eventName
 * click_srp_visible_horizontal_filter_btm_sheet_refresh_btn, with the search query attached.
 * Instances come from Builder.build. getMandatory merges the fixed tags and query into the map
 * read by the logger.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 *
 *	검색 결과 페이지 눈에 보이는 필터(horizontal_filter)영역 지정 필터 초기화(새로고침) 버튼 클릭
 *
 */
class HorizontalFilterBottomSheetResetButtonClick
private constructor(private var query: String? = null, override val extra: Map<String, @JvmSuppressWildcards Any?>, private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) : SchemaModel {

    private val schemaId = "10339"
    private val schemaVersion = "1"

	override val id: String
		get() {
			return schemaId
		}
	 	   
    override val version: String
    	get() {
    		return schemaVersion
    	}

    // The Builder offers no setQuery, so query must be given as Builder(query = ...) or it stays
    // null. extra likewise has only this constructor path.
    data class Builder constructor(private var query: String? = null, private val extra: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, @JvmSuppressWildcards Any?>()) {

        /**
         * HorizontalFilterBottomSheetResetButtonClick 객체 생성
         *
         * @return HorizontalFilterBottomSheetResetButtonClick
         */
        fun build() = HorizontalFilterBottomSheetResetButtonClick(query, extra)
    }

    // The key query is always written, even when null, so the returned map holds exactly six
    // entries on every call.
    override fun getMandatory() : Map<String, @JvmSuppressWildcards Any?> {
        mandatoryMap.put("domain", "srp")
        mandatoryMap.put("logCategory", "event")
        mandatoryMap.put("logType", "click")
        mandatoryMap.put("pageName", "srp")
        mandatoryMap.put("eventName", "click_srp_visible_horizontal_filter_btm_sheet_refresh_btn")
        mandatoryMap.put("query", query)
    	return mandatoryMap
    }

    companion object {

    }
}
