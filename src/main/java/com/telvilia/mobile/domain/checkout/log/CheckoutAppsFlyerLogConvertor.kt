/*
 * Builds AppsFlyer MarketItem lists from checkout purchase maps for three sources. These are the
 * current order's purchaseInfo, the one-touch payment's purchaseInfo, and one order picked out of
 * purchaseDigest by orderId. Each method reads product fields by key and fills in fixed itemType
 * "RETAIL" and a blank category. The regular and order-id paths divide the sales price by quantity
 * and turn zero quantity into 1. The one-touch path passes price and quantity through unchanged.
 */
package com.telvilia.mobile.domain.checkout.log

import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.util.NumberConvert
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.OneTouchPurchasePaymentVO

class CheckoutAppsFlyerLogConvertor {

    /**
     * 현재 주문 상품 목록을 생성합니다.
     *
     * extraData["purchaseInfo"]["productList"]에서 상품 목록을 추출하여 MarketItem 리스트를 반환합니다.
     *
     * @param checkoutPageVO CheckoutPageVO (extraData에 purchaseInfo 포함)
     * @return 현재 주문의 상품 MarketItem 목록. productList 없으면 빈 리스트
     */
    fun getProductItems(checkoutPageVO: CheckoutPageVO): List<MarketItem> {
        // A missing extraData or purchaseInfo makes purchaseInfo null, so the next line returns an
        // empty list.
        val purchaseInfo = checkoutPageVO.extraData?.get("purchaseInfo") as? Map<*, *>
        val productList = purchaseInfo?.get("productList") as? List<*> ?: return emptyList()

        // filterIsInstance drops any productList entry that is not a map, instead of failing on
        // it.
        return productList.filterIsInstance<Map<*, *>>().map { product ->
            val quantity = NumberConvert.toLong(product["quantity"])
                .takeIf { it != 0L } ?: 1L
            // The id comes from productId and the skuId from itemId. unitPrice is the
            // salesPriceStd total, or salesPrice when salesPriceStd is null, divided by quantity.
            // For example, 5000 for 2 items gives 2500.
            MarketItem(
                id = NumberConvert.toLong(product["productId"]).toString(),
                skuId = NumberConvert.toLong(product["itemId"]).toString(),
                name = product["name"] as? String ?: "",
                keyword = (product["name"] as? String)?.replace(" ", "") ?: "",
                unitPrice = NumberConvert.toDouble(product["salesPriceStd"] ?: product["salesPrice"]) / quantity,
                quantity = quantity,
                itemType = "RETAIL",
                category = ""
            )
        }
    }


    /**
     * 원터치 결제의 현재 주문 상품 목록을 생성합니다.
     *
     * OneTouchPurchasePaymentVO.extraData["purchaseInfo"]["productList"]에서 상품 목록을 추출합니다.
     *
     * @param oneTouchPurchasePaymentVO OneTouchPurchasePaymentVO (extraData에 purchaseInfo 포함)
     * @return 현재 주문의 상품 MarketItem 목록. productList 없으면 빈 리스트
     */
    fun getOneTouchProductItems(oneTouchPurchasePaymentVO: OneTouchPurchasePaymentVO): List<MarketItem> {
        // Items are collected into this list. It stays empty when extraData, purchaseInfo or
        // productList is absent, and entries that are not maps are skipped.
        val productItems = ArrayList<MarketItem>()
        oneTouchPurchasePaymentVO.extraData?.purchaseInfo?.let { purchaseInfo ->
            (purchaseInfo["productList"] as? List<*>)?.forEach { product ->
                (product as? Map<*, *>)?.let { productMap ->
                    val productName = productMap["name"]?.toString() ?: ""
                    // Unlike getProductItems, unitPrice here is the sales price as read, not
                    // divided by quantity. The quantity is passed as NumberConvert returns it, so
                    // a zero quantity is kept.
                    productItems.add(
                        MarketItem(
                            id = NumberConvert.toLong(productMap["productId"]).toString(),
                            skuId = NumberConvert.toLong(productMap["itemId"]).toString(),
                            name = productName,
                            keyword = productName.replace(" ", ""),
                            unitPrice = NumberConvert.toDouble(productMap["salesPriceStd"] ?: productMap["salesPrice"]),
                            quantity = NumberConvert.toLong(productMap["quantity"]),
                            itemType = "RETAIL",
                            category = ""
                        )
                    )
                }
            }
        }
        return productItems
    }

    /**
     * extraData["purchaseDigest"]["purchaseInfos"]에서 해당 orderId에 해당하는 상품 목록을 추출하여
     * MarketItem 리스트로 변환합니다.
     *
     * @param targetOrderId 주문 ID
     * @param extraData purchaseDigest를 포함하는 데이터
     * @return 해당 orderId의 상품 MarketItem 목록. 매칭 없으면 빈 리스트
     */
    fun getMarketItemsByOrderId(
        targetOrderId: String,
        extraData: HashMap<String, Any?>?,
    ): List<MarketItem> {
        // A missing purchaseDigest or purchaseInfos ends the method early with an empty list.
        val purchaseDigest = extraData?.get("purchaseDigest") as? Map<*, *> ?: return emptyList()
        val purchaseInfos = purchaseDigest["purchaseInfos"] as? List<*> ?: return emptyList()

        // Orders are matched by their orderId as text, and several matching orders have their
        // products concatenated. An order whose productList is missing or has the wrong type adds
        // nothing.
        return purchaseInfos
            .filter { NumberConvert.toLong((it as Map<*, *>)["orderId"]).toString() == targetOrderId }
            .flatMap { order ->
                ((order as Map<*, *>)["productList"] as? List<Map<*, *>>)?.map { product ->
                    val quantity = ((product["quantity"] as? Number) ?: 0.0).toLong()
                        .takeIf { it != 0L } ?: 1L
                    // Ids are read only when the value is a Number, otherwise they become "0". A
                    // zero or missing quantity becomes 1 before the price is divided by it.
                    MarketItem(
                        id = ((product["productId"] as? Number) ?: 0.0).toLong().toString(),
                        skuId = ((product["itemId"] as? Number) ?: 0.0).toLong().toString(),
                        name = product["name"]?.toString() ?: "",
                        keyword = product["name"]?.toString()?.replace(" ", "") ?: "",
                        unitPrice = NumberConvert.toDouble(product["salesPriceStd"] ?: product["salesPrice"]) / quantity,
                        quantity = quantity,
                        itemType = "RETAIL",
                        category = ""
                    )
                } ?: emptyList()
            }
    }
}
