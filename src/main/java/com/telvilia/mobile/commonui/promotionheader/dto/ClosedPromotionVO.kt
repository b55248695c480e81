/*
 * Records a closed promotion header's id with the epoch millisecond its closed state lasts until.
 * Equality and hashing use only the id, so a set keeps at most one entry per promotion, whatever
 * its expiry.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.foundation.dto.VO

data class ClosedPromotionVO(
    val id: String,
    val closeExpiredDate: Long
) : VO {

    companion object {
        /**
         * Returns null without an entity id or a close button expiredDate; the given time is
         * stored unchecked.
         */
        fun create(promotionEntity: PromotionDataEntityVO, closeExpiredDate: Long): ClosedPromotionVO? {
            val id = promotionEntity.id ?: return null
            // 닫기 버튼 만료일이 없으면 저장할 필요 없다.
            promotionEntity.promotionHeaderMeta?.closeButton?.expiredDate ?: return null
            return ClosedPromotionVO(id, closeExpiredDate)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ClosedPromotionVO) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
