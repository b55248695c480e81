/*
 * Holds one-touch purchase state: URLs, ids and quantity are copied once from an optional intent
 * DTO, falling back to null or 0, while landing, payment and API data are assigned later. Once
 * landing is set, buildDataList flattens its sections into dataList in position order, and
 * findFirstOrderItem searches that list. sectionMap is never cleared, so section ids from an
 * earlier landing still resolve on a rebuild.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.dto.OneClickPurchasePaymentVO
import com.telvilia.mobile.domain.order.dto.SectionData

class OneTouchPurchaseModel(intentDTO: OneTouchPurchaseIntentDTO?) {

    val oneClickPurchaseRequestUrl: String? = intentDTO?.oneClickPurchaseRequestUrl
    val checkoutRequestUrl: String? = intentDTO?.checkoutRequestUrl
    private val productId: String? = intentDTO?.productId
    val vendorItemId: Long = intentDTO?.vendorItemId ?: 0
    val quantity: Int = intentDTO?.quantity ?: 0

    var landing: OneTouchPurchaseLandingVO? = null
    val dataList = mutableListOf<Data>()
    private val sectionMap = mutableMapOf<String, List<Data>>()
    var oneTouchPurchaseApi: OneTouchPurchaseApiV0? = null
    var payment: OneClickPurchasePaymentVO? = null
    var checkoutPostData: CheckoutLandingPostDataDTO? = intentDTO?.checkoutPostData
    var isEnabled = true
    var selectedIndex = 0

    /**
     * Returns null when "payType" is missing or not a String, and an empty string when landing or
     * extraData is null or empty.
     */
    fun getPayType(): String? {
        val pay = landing?.extraData
        if (pay?.isNotEmpty() == true) {
            return pay["payType"] as? String
        }
        return ""
    }

    /**
     * Returns the first order item in dataList, or null when the list is empty or holds none.
     */
    fun findFirstOrderItem(): OneTouchPurchaseOrderItemVO? {
        for (i in 0..dataList.size - 1) {
            if (dataList[i] is OneTouchPurchaseOrderItemVO) {
                return dataList[i] as? OneTouchPurchaseOrderItemVO
            }
        }
        return null
    }

    /**
     * Example: position [B, A, C] with sections A and B yields B's content, then A's; C is
     * skipped.
     */
    fun buildDataList() {
        dataList.clear()
        landing?.let { landingVO ->
            landingVO.sectionData?.forEach {
                sectionMap[it.sectionId] = it.content
            }
            landingVO.position?.forEach {
                val list = sectionMap[it] ?: return@forEach
                dataList.addAll(list)
            }
        }
    }
}
