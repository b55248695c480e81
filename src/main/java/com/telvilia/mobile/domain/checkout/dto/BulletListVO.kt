/*
 * Same shape as BulletListTextVO, except the bullet style field is a BulletStyle, not a
 * BulletStyleVO.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class BulletListVO(
    val text: List<TextAttributeVO>? = null ,
    val bulletStyle: BulletStyle? = null
) : VO
