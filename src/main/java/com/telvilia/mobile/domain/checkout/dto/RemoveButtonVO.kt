/*
 * Describes a remove button by click info, styled title and button style, all nullable without
 * defaults.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class RemoveButtonVO(val clickableInfo: ClickableInfo?, val title: List<TextAttributeVO>?, val buttonStyle: ButtonStyleVO?): VO
