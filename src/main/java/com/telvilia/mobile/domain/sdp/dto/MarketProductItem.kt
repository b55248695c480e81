/*
 * Extracts marketing-log values from a ProductDetail's page and widget tree. Delivery type comes
 * from the first bottom button's event params on the handlebar page, normalized by MarketEvent;
 * unit names come from a JSON string in the ATF option table's logging schema. Missing pieces give
 * null or empty strings.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.event.MarketEvent
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.foundation.util.L

import org.json.JSONException
import org.json.JSONObject

/**
 * PAGE_HANDLEBAR 하단 버튼의 deliveryType 을 마켓 값으로 변환
 */
val ProductDetail.deliveryType: String?
    get() = MarketEvent.normalizeMarket(
        pageList?.find { it?.page == "PAGE_HANDLEBAR" }?.widgetList?.find { it is BottomButtonEntity }?.let {
            ((it as BottomButtonEntity).entity as? BottomButtonItemDTO)?.bottomButtonList
                ?.getOrNull(0)?.action?.event?.params?.get("deliveryType") as? String
        }
    )

/**
 * PAGE_ATF 옵션 테이블 로깅의 unitName(JSON)에서 unitName1, unitName2 추출
 */
fun ProductDetail.getUnitNames(): Pair<String, String> {
    val entity = pageList?.find { it?.page == "PAGE_ATF" }?.widgetList
        ?.find { it?.commonViewType == CommonViewType.PRODUCT_OPTION_TABLE_LIST_VIEW }
    var result: Pair<String, String>
    try {
        // A missing unitName falls back to empty text, which org.json rejects, so the catch yields
        // two empty strings; absent keys in valid JSON also give empty strings.
        val json = JSONObject((entity as? OptionTableListViewEntity)?.loggingVO?.loggingBypass?.exposureSchema?.mandatory?.get("unitName") as? String ?: "")
        val unitName1 = json.optString("unitName1", "")
        val unitName2 = json.optString("unitName2", "")
        result = Pair(unitName1, unitName2)
    } catch (e: JSONException) {
        e.printStackTrace()
        L.d("MarketData", "unitName is not json format!")
        result = Pair("", "")
    }
    return result
}
