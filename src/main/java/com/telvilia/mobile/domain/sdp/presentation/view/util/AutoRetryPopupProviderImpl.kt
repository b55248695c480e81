/*
 * Keeps auto-retry popup state in memory per product id: the popup, the last retry time and a
 * repeat count, for at most 30 products.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import com.telvilia.mobile.domain.sdp.dto.AutoRetryPopup
import com.telvilia.mobile.domain.sdp.dto.AutoRetryPopupDTO

class AutoRetryPopupProviderImpl : AutoRetryPopupProvider {
    override var popupMap: MutableMap<String, AutoRetryPopupDTO?> = LinkedHashMap()

    override fun getPopupAndRetryTime(productId: String?): AutoRetryPopupDTO? = popupMap[productId]

    override fun resetRetryCount(productId: String?) {
        if (productId.isNullOrEmpty()) return
        // When there is no entry, or the entry is null, the elvis return leaves the map untouched
        // instead of storing null.
        popupMap[productId] = popupMap[productId]?.copy(repeatCount = 0) ?: return
    }
    override fun updatePopup(productId : String?, popupDTO: AutoRetryPopup, lastRetryTime: Long, repeatCount: Int?) {
        // Once 30 entries are held, every update is dropped, even for a product already present.
        if (productId.isNullOrEmpty() || popupMap.size >= 30) return
        //repeatCount 가 없으면 기존 값에 1을 더하고, 기존 값도 없으면 0
        val finalRepeatCount = repeatCount ?: popupMap[productId]?.repeatCount?.plus(1) ?: 0
        popupMap[productId] = AutoRetryPopupDTO(popup = popupDTO, retryTime = lastRetryTime, repeatCount = finalRepeatCount)
    }
}
