/*
 * Records a promotion's exposure count keyed by its id. equals and hashCode use only the id, so a
 * set holds one entry per promotion whatever its count.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.foundation.dto.VO

data class ExposedPromotionVO(
    val id: String,
    val exposedCount: Int
): VO {
    // Identity is the promotion id only; exposedCount is ignored.
    override fun equals(other: Any?): Boolean {
        if (other !is ExposedPromotionVO) {
            return false
        }

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        fun fromPromotionEntity(promotionEntity: PromotionDataEntityVO, exposedCount: Int): ExposedPromotionVO? {
            // Returns null unless both the id and the header meta's exposure count exist. That
            // count is only checked for presence, and the exposedCount argument is what gets
            // stored.
            promotionEntity.id?.let { id ->
                promotionEntity.promotionHeaderMeta?.exposureCount?.let {
                    return ExposedPromotionVO(id = id, exposedCount = exposedCount)
                }
            }

            return null
        }
    }
}
