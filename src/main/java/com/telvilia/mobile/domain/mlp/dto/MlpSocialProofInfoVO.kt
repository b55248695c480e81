/*
 * Combines a rich-text expression, style, logging data and an animated icon with two
 * animation-related flags.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.mlp.entity.local.MlpStyleVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

/**
 * needBounce alone is non-null and mutable: it starts true and can be switched off after
 * construction, while disableAnimation stays null unless given.
 */
data class MlpSocialProofInfoVO(
        val textExpression: List<RichTextItemVO<*>>? = null,
        val style: MlpStyleVO? = null,
        val logging: LoggingVO? = null,
        val animatedIcon: ImageVO? = null,
        val disableAnimation: Boolean? = null,
        var needBounce: Boolean = true
) : DTO, VO
