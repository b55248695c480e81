/*
 * Groups the entities, header text, progress row and popup style for the interstitial's
 * added-items view, along with the logging data that goes with them.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.cart.dto.CartProgressRow
import com.telvilia.mobile.foundation.dto.VO

class CartInterstitialAddedItemsVO(
    val entityList: MutableList<CommonListEntity>?,
    val logging: LoggingVO?,
    val header: List<TextAttributeVO?>?,
    val abValue: PopupStyle?,
    val progressHeader: CartProgressRow?,
) : VO
