/*
 * Carries the state of the cart interstitial's fresh recommendation section as one value object.
 * Every field is optional and defaults to null, except the page mode.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.dto.CartApiInfo
import com.telvilia.mobile.domain.cart.dto.CartReminderMessageInfoVO
import com.telvilia.mobile.foundation.dto.VO

data class CartFreshRecoVO(
    val apiInfo: CartApiInfo? = null,
    var entityList: List<CommonListEntity>? = null,
    val badgeImages: Map<String, ImageVO?>? = null,
    val title: List<TextAttributeVO?>? = null,
    val messageInfo: CartReminderMessageInfoVO? = null,
    var selectedItems: MutableList<CartInterstitialItemVO>? = null,
    val fatalValidErrorCode: MutableList<String?>? = null,
    val animationEnable: Boolean? = null,
    val logging: LoggingVO? = null,
    val underThreshold: Boolean? = null,
    val config: MutableMap<String, String>? = null,
    val pageType: InterstitialPageMode? = InterstitialPageMode.NORMAL,
) : VO
