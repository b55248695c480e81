/*
 * Wraps the list of insurance options shown by one item.
 */
package com.telvilia.mobile.domain.sdp.dto

data class InsuranceRecommendOptionsItemDTO(
    val items: List<InsuranceRecommendOption>? = null
) : BaseItemDTO() {

    /**
     * True only for two or more items; a null, empty or single-item list gives false.
     */
    fun isMultiple(): Boolean = !items.isNullOrEmpty() && items.size > 1

}
