/*
 * Pairs a title and subtitle, each a nullable list of TextAttributeVO entries.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class TitleSubtitleVO(
    val title: List<TextAttributeVO>?, /*타이틀*/
    val subtitle: List<TextAttributeVO>? /*서브타이틀*/
): VO
