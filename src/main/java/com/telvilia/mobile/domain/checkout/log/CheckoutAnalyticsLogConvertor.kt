/*
 * Turns the loosely typed checkout purchase map into Firebase analytics items for one order. The
 * method walks extraData through purchaseDigest to purchaseInfos and keeps the entries whose
 * orderId matches the given id as text. It then flattens each kept order's productList into items.
 * If either container is missing or has the wrong type, the result is an empty list.
 */
package com.telvilia.mobile.domain.checkout.log

import com.telvilia.mobile.common.logger.FirebaseAnalyticsItem
import com.telvilia.mobile.common.util.NumberConvert

class CheckoutAnalyticsLogConvertor {

    /**
     * extraData["purchaseDigest"]["purchaseInfos"]에서 해당 orderId에 해당하는 상품 목록을 추출하여
     * FirebaseAnalyticsItem 리스트로 변환합니다.
     *
     * @param targetOrderId 주문 ID
     * @param extraData purchaseDigest를 포함하는 데이터
     * @return 해당 orderId의 상품 FirebaseAnalyticsItem 목록. 매칭 없으면 빈 리스트
     */
    fun getFirebaseItemsByOrderId(
        targetOrderId: String,
        extraData: HashMap<String, Any?>?,
    ): List<FirebaseAnalyticsItem> {
        val purchaseDigest = extraData?.get("purchaseDigest") as? Map<*, *> ?: return emptyList()
        val purchaseInfos = purchaseDigest["purchaseInfos"] as? List<*> ?: return emptyList()

        // The orderId is read through NumberConvert.toLong and compared as a string, so the caller
        // passes the id in its text form.
        return purchaseInfos
            .filter { NumberConvert.toLong((it as Map<*, *>)["orderId"]).toString() == targetOrderId }
            .flatMap { order ->
                ((order as Map<*, *>)["productList"] as? List<Map<*, *>>)?.map { product ->
                    val quantity = ((product["quantity"] as? Number) ?: 0.0).toLong()
                        .takeIf { it != 0L } ?: 1L
                    // A missing or zero quantity becomes 1, so the division never uses zero. The
                    // price prefers salesPriceStd over salesPrice and is divided per unit; for
                    // example, salesPriceStd 3000 with quantity 3 gives a price of 1000. The
                    // keyword is the name with its spaces removed.
                    FirebaseAnalyticsItem(
                        itemId = ((product["itemId"] as? Number) ?: 0.0).toLong().toString(),
                        itemName = product["name"]?.toString() ?: "",
                        recommendationStatus = "",
                        keyword = product["name"]?.toString()?.replace(" ", "") ?: "",
                        price = NumberConvert.toDouble(product["salesPriceStd"] ?: product["salesPrice"]) / quantity,
                        quantity = quantity
                    )
                } ?: emptyList()
            }
    }

}
