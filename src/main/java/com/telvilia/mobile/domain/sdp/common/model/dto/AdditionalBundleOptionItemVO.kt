/*
 * Holds one item of an additional bundle option: text parts, layout data and state flags. Items
 * order by vendor item id, so lists of them can be sorted.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AdditionalBundleOptionItemVO(
    val vendorItemId: Long = 0L,
    val title: List<TextAttributeVO>? = null,
    val price: List<TextAttributeVO>? = null,
    val description: List<TextAttributeVO>? = null,
    val atfBundleItemInfo: AdditionalBundleOptionLayoutVO? = null,
    val enabled: Boolean = false,
    val defaultItem: Boolean = false,
    var selected: Boolean = false,
    var checked: Boolean = false,
    val buyableQuantity: Int = -1
) : VO, Comparable<AdditionalBundleOptionItemVO> {

    /**
     * selected and checked are var, so these getters return any later change made to the same
     * instance.
     */
    val isChecked
        get() = checked

    val isDefault
        get() = defaultItem

    val isEnabled
        get() = enabled

    val isSelected
        get() = selected

    /**
     * Ids 5 and 9 give a difference of -4, so this returns -1 and id 5 sorts first, while equal
     * ids give 0.
     */
    override fun compareTo(other: AdditionalBundleOptionItemVO): Int {
        // Orders by the sign of the vendor item id difference
        val diff = vendorItemId - other.vendorItemId
        return when {
            diff < 0L -> -1
            diff > 0L -> 1
            else -> 0
        }
    }
}
