/*
 * Carries optional bullet-list styling such as background, spacing, corner radius and line
 * settings; every property defaults to null when absent.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.foundation.dto.VO

data class BulletListStyleVO(
        val background: String? = null,
        val margin: PaddingVO? = null,
        val padding: PaddingVO? = null,
        val lines: Int? = null,
        val radius: Float? =  null,
        val lineHeight: Int? = null
) : VO
