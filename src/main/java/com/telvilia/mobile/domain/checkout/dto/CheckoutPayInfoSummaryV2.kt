/*
 * Holds a pay-info summary row: title and value text lists, a prefix icon for the value, and a
 * removeNativeSpace flag that defaults to false.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * A plain class, not a data class, so there is no generated equals, hashCode or copy; it does not
 * implement Serializable.
 */
@SubData(type = "CHECKOUT_PAYINFO_SUMMARY_V2")
class CheckoutPayInfoSummaryV2(
    val titleName: List<TextAttributeVO>? = null,         //텍스트 타이틀
    val value: List<TextAttributeVO>? = null,           //텍스트 값
    val valuePrefixIcon: ImageVO? = null,   //값 prefix 아이콘 정보
    val removeNativeSpace: Boolean = false
) : CheckoutSubData(), VO
