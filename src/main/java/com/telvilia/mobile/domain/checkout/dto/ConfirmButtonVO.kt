/*
 * Holds optional confirm button data; only title has a default, so callers must pass rdsComponent
 * and image, even as null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.foundation.dto.VO

data class ConfirmButtonVO (
    val title : List<TextAttributeVO>? = null,
    val rdsComponent: RdsComponentVO?,
    val image: ImageVO?
): VO
