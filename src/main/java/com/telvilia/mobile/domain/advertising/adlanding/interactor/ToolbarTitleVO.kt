/*
 * Toolbar title made of a list of text attributes, empty by default.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ToolbarTitleVO(
        val titleAttr: List<TextAttributeVO> = arrayListOf()
): VO
