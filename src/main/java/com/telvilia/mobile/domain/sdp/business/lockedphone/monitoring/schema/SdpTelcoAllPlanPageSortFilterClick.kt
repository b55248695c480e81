/*
 * Describes one click on the sort button of the all-plan page as a SchemaModel. The Builder
 * collects the nullable product identifiers, visit key, section name and selected filter, and
 * build() hands them to the private constructor. Each read of mandatory writes fixed event labels
 * plus those values into one reused map. The extra map is passed straight from the Builder, so
 * every instance built from the same Builder shares that map.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * @전체요금제_페이지_정렬조건변경_클릭
 * @항목 정렬 버튼
 */
class SdpTelcoAllPlanPageSortFilterClick private constructor(
    // region 필수파라미터
    /* 상품id */
    private val productId: Long?,

    /* item id */
    private val itemId: Long?,

    /* vendor item id */
    private val vendorItemId: Long?,

    /* 요매변수들의 본진 */
    private val sdpVisitKey: String?,

    /* 섹션명 활성화 중인 정렬 버튼이 속한 섹셥명 */
    private val sectionName: String?,

    /* 선택필터값 정렬 버튼을 눌렀을때 새롭게 선택된 탭 */
    private val selectedFilter: String?,
    // endregion

    // region여분-무의미값
    override val extra: MutableMap<String, Any?>,
    // endregion

    /* 필수값이 채워지는 맵 */
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    // Each read puts all eleven keys into the same mandatoryMap again and returns that same
    // object. A field that was never set still appears as a key whose value is null.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "sdp")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "sdp_all_plan_page")
            put("eventName", "sdp_telco_all_plan_page_sort_filter_click")
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("sdpVisitKey", sdpVisitKey)
            put("sectionName", sectionName)
            put("selectedFilter", selectedFilter)
        }

    // The id and version are constants and do not depend on any builder input.
    override val id: String = "20499"

    override val version: String = "1"

    // Each setter returns the Builder itself through apply, so calls chain, for example
    // Builder().setProductId(1L).setSelectedFilter(x).build(). Any setter that is not called
    // leaves its field null.
    data class Builder(
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var sectionName: String? = null,
        private var selectedFilter: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {

        fun setProductId(productId: Long?) = apply { this.productId = productId }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setSectionName(sectionName: String?) = apply { this.sectionName = sectionName }

        fun setSelectedFilter(selectedFilter: String?) =
            apply { this.selectedFilter = selectedFilter }

        // Arguments are positional and mandatoryMap keeps its default, so each built instance gets
        // a new mandatory map while extra is passed by reference.
        fun build() = SdpTelcoAllPlanPageSortFilterClick(productId, itemId, vendorItemId, sdpVisitKey, sectionName, selectedFilter, extra)
    }

    companion object
}
