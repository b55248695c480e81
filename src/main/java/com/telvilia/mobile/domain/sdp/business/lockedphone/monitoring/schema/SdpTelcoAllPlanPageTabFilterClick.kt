/*
 * Models a click on a tab of the all-plan page, logged as logCategory "event" and logType "click"
 * with a single tabName value. The constructor is private, so instances come only from
 * Builder.build(), and the values reach the output only when mandatory is read.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * @전체요금제_페이지_탭클릭_클릭
 */
class SdpTelcoAllPlanPageTabFilterClick private constructor(
    // region 필수파라미터
    /* 상품id */
    private val productId: Long?,

    /* item id */
    private val itemId: Long?,

    /* vendor item id */
    private val vendorItemId: Long?,

    /* 요매변수들의 본진 */
    private val sdpVisitKey: String?,

    /* 탭명 선택된 탭명 */
    private val tabName: String?,
    // endregion

    // region여분-무의미값
    override val extra: MutableMap<String, Any?>,
    // endregion

    /* 필수값이 채워지는 맵 */
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    // Ten keys are written on each read: five fixed labels, then productId, itemId, vendorItemId,
    // sdpVisitKey and tabName. Because put replaces existing values, reading twice leaves the same
    // ten entries.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "sdp")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "sdp_all_plan_page")
            put("eventName", "sdp_telco_all_plan_page_tab_filter_click")
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("sdpVisitKey", sdpVisitKey)
            put("tabName", tabName)
        }

    override val id: String = "20497"

    override val version: String = "1"

    // Builder is a data class, so copy() copies the field values, but the new builder refers to
    // the same extra map instance.
    data class Builder(
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var tabName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {

        fun setProductId(productId: Long?) = apply { this.productId = productId }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setTabName(tabName: String?) = apply { this.tabName = tabName }

        // No value is checked here; a Builder with no setters called builds an instance whose five
        // value keys are all null.
        fun build() = SdpTelcoAllPlanPageTabFilterClick(productId, itemId, vendorItemId, sdpVisitKey, tabName, extra)
    }

    companion object
}
