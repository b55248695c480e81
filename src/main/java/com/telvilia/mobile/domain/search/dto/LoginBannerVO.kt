/*
 * Describes a login banner made of rich text, a close button image, logging, a background color
 * and an exposure strategy.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so callers may supply any subset of them.
 */
data class LoginBannerVO(
    val textExpression: List<RichTextItemVO<*>>? = null,
    val closeButton: ImageVO? = null,
    val logging: LoggingVO? = null,
    val backgroundColor: String? = null,
    val exposureStrategy: ExposureStrategyVO? = null
) : VO
