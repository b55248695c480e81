/*
 * Models an impression of the tab row on the all-plan page, logged as "impression" for both
 * category and type. tabNames holds the tab names as one nullable String, and nothing here joins
 * or splits them. As in the other schemas, Builder setters feed build(), and the mandatory getter
 * copies the values into a reused map on each read.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * @전체요금제_페이지_탭클릭_노출
 */
class SdpTelcoAllPlanPageTabFilterImpression private constructor(
    // region 필수파라미터
    /* 상품id */
    private val productId: Long?,

    /* item id */
    private val itemId: Long?,

    /* vendor item id */
    private val vendorItemId: Long?,

    /* 요매변수들의 본진 */
    private val sdpVisitKey: String?,

    /* 탭명 탭요소가 속한 섹션 안쪽의 탭명들 */
    private val tabNames: String?,
    // endregion

    // region여분-무의미값
    override val extra: MutableMap<String, Any?>,
    // endregion

    /* 필수값이 채워지는 맵 */
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    // Worked case: if only setTabNames("a") was called, a read yields domain "sdp", logCategory
    // and logType "impression", pageName, eventName, tabNames "a", and productId, itemId,
    // vendorItemId and sdpVisitKey each mapped to null.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "sdp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "sdp_all_plan_page")
            put("eventName", "sdp_telco_all_plan_page_tab_filter_impression")
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("sdpVisitKey", sdpVisitKey)
            put("tabNames", tabNames)
        }

    override val id: String = "20496"

    override val version: String = "1"

    data class Builder(
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var tabNames: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {

        fun setProductId(productId: Long?) = apply { this.productId = productId }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        // The String is stored exactly as given, with no trimming or format check.
        fun setTabNames(tabNames: String?) = apply { this.tabNames = tabNames }

        // The extra map is handed over by reference, so entries added to it after build() also
        // show on the built instance.
        fun build() = SdpTelcoAllPlanPageTabFilterImpression(productId, itemId, vendorItemId, sdpVisitKey, tabNames, extra)
    }

    companion object
}
