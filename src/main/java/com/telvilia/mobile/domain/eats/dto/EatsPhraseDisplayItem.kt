/*
 * Display data for a phrase block: styled title and subtitle runs, top and bottom padding (both
 * default 0f), and an optional background colour string and bottom image.
 */
package com.telvilia.mobile.domain.eats.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

data class EatsPhraseDisplayItem(
    val title: List<TextAttributeVO>? = null,
    val subTitle: List<TextAttributeVO>? = null,
    val paddingTop: Float = 0f,
    val paddingBottom: Float = 0f,
    val backgroundColor: String? = null,
    val bottomImage: ImageVO? = null
) : DTO
