/*
 * Models an impression of the sort control on the all-plan page. It has the same shape as the
 * click schema but uses "impression" for both logCategory and logType, and it carries
 * selectedTabName instead of a section and a filter. Values move from the Builder setters through
 * build() into the private constructor and reach a map only inside the mandatory getter.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * @전체요금제_페이지_정렬조건변경_노출
 * @항목 정렬 버튼
 */
class SdpTelcoAllPlanPageSortFilterImpression private constructor(
    // region 필수파라미터
    /* 상품id */
    private val productId: Long?,

    /* item id */
    private val itemId: Long?,

    /* vendor item id */
    private val vendorItemId: Long?,

    /* 요매변수들의 본진 */
    private val sdpVisitKey: String?,

    /* 선택된 탭명 */
    private val selectedTabName: String?,
    // endregion

    // region여분-무의미값
    override val extra: MutableMap<String, Any?>,
    // endregion

    /* 필수값이 채워지는 맵 */
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    // Reading this property changes mandatoryMap: the fixed labels and the five builder values are
    // written again on every access. Earlier entries are overwritten, but any other key a caller
    // added to the returned map stays in place.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "sdp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "sdp_all_plan_page")
            put("eventName", "sdp_telco_all_plan_page_sort_filter_impression")
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("sdpVisitKey", sdpVisitKey)
            put("selectedTabName", selectedTabName)
        }

    override val id: String = "20498"

    override val version: String = "1"

    // Both maps are made with withDefault { null }, so getValue on a missing key returns null
    // instead of throwing; plain get already returns null.
    data class Builder(
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var selectedTabName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {

        fun setProductId(productId: Long?) = apply { this.productId = productId }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setSelectedTabName(selectedTabName: String?) =
            apply { this.selectedTabName = selectedTabName }

        // Calling build() twice gives two objects with separate mandatory maps but one shared
        // extra map.
        fun build() = SdpTelcoAllPlanPageSortFilterImpression(productId, itemId, vendorItemId, sdpVisitKey, selectedTabName, extra)
    }

    companion object
}
