package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.product.RatingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 商品信息
 */
data class ProductInfoVO(
    val image: ImageVO?,
    // 评分信息
    val ratingInfo: RatingVO?,
    // 商品标题
    val title: List<TextAttributeVO>?,
    // 商品绕标
    val subTitle: List<TextAttributeVO>?,
    // 商品原价
    val originalPriceStr: String?,
    // 原价后面的折扣
    val discountRate: List<TextAttributeVO>?,
    // 配送信息
    val deliveryIcon: ImageVO? = null,
    // 单价信息
    val unitPrice: List<TextAttributeVO>? = null,
    // 卖完通知告诉你
    val soldOutDescription: List<TextAttributeVO>? = null,
    val productId: Long = 0,
    val vendorItemId: Long = 0,
    val isTravel: Boolean = false,
    val isSoldOut: Boolean = false,
    val pricingDiscountBadgeInfo: FlexBoxVO? = null,
) : VO
