/*
 * Pairs a list of text attribute entries with a BulletStyleVO; both fields default to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class BulletListTextVO(
    val text: List<TextAttributeVO>? = null ,
    val bulletStyle: BulletStyleVO? = null
) : VO
