/*
 * Pairs a gift-wrapping product item with an integer position in one data class typed as a DTO.
 */
package com.telvilia.mobile.domain.checkout.presentation.event.giftwrapping

import com.telvilia.mobile.domain.checkout.dto.GiftWrappingProductItem
import com.telvilia.mobile.foundation.dto.DTO

data class GiftWrappingSelectInfo(
    val position: Int,
    val item: GiftWrappingProductItem
) : DTO
