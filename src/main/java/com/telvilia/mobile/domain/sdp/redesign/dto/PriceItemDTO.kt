/*
 * Bundles price, price policy and message box into one item, each null by default; only priceInfo
 * can be reassigned.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.widget.MessageBoxVO

data class PriceItemDTO(
  var priceInfo: PriceInfo? = null,
  val pricePolicyInfo : PricePolicyInfo? = null,
  val messageBox: MessageBoxVO? = null
): BaseItemDTO()
