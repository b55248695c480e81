/*
 * Describes one item within an additional bundle option, keyed by vendorItemId, with text
 * attribute lists, an optional layout and state flags. Only selected and checked can change after
 * construction; the is-prefixed functions expose the flags, and compareTo orders items by
 * vendorItemId.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AdditionalBundleOptionItemVO(
    val vendorItemId: Long = 0,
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

    fun isChecked() = checked

    fun isDefault() = defaultItem

    fun isEnabled() = enabled

    fun isSelected() = selected

    override fun compareTo(other: AdditionalBundleOptionItemVO): Int {
        // The sign of the Long difference maps to -1, 0 or 1: ids 5 and 9 give diff -4, so -1.
        // Equal ids return 0 even when other fields differ, which the data class equals would not
        // treat as equal.
        val diff = vendorItemId - other.vendorItemId
        return if (diff < 0) {
            -1
        } else if (diff > 0) {
            1
        } else {
            0
        }
    }
}
