package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * RDS required.
 * modify Delivery attribute
 */
data class DeliveryInfoVO(
    val deliveryIcon: ImageVO? = null, // rds
    val shippingFee: List<TextAttributeVO>? = null, // rds
    val shippingFeeAdditionalInfo: List<TextAttributeVO>? = null // rds
) : Serializable, VO
