package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsTagVO
import com.telvilia.mobile.foundation.dto.VO

// 결제수단보기 ex) 신용카드 간편결제 제조사 삼성페이
@SubData(type = "CHECKOUT_PAYINFO_GROUP_TEXT_TAGS")
data class CheckoutPayInfoTagsInfo(val title: List<TextAttributeVO>?, val icon: ImageVO?, val tag: List<RdsTagVO>?, val style: ViewStyle?, val richTextTag: List<RichTextItemVO<*>>? = null)  : CheckoutSubData(), VO
