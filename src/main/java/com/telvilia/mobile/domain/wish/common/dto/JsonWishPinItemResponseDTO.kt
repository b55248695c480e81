/*
 * Response envelope for pinning a wish item; isMaximum is true only when the inherited response
 * code equals one fixed code.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

data class JsonWishPinItemResponseDTO(val rData: WishPinItemData?) : JsonResponse(), DTO {
    override fun getRdata(): WishPinItemData? = rData
    fun isMaximum(): Boolean = "RET31411" == super.getrCode()
}
