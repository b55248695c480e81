/*
 * Pairs an optional delivery-fee toggle with table details and a style string.
 */
package com.telvilia.mobile.domain.sdp.dto

data class OptionTableDTO (
    val toggle: ToggleForDeliveryFeeIncludedUnitPriceDTO?,
    val table: OptionTableDetailDTO?,
    val style: String?
): BaseItemDTO()
