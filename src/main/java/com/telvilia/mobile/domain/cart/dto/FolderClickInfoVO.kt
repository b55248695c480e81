/*
 * Holds read-only display data for a folder click: text attributes, three badge type strings and
 * logging.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * No defaults, so each argument must be passed, even as null.
 */
data class FolderClickInfoVO(
        val text:List<TextAttributeVO>?,
        val iconBadgeType: String?,
        val shrinkBadgeType: String?,
        val expandBadgeType:String?,
        val logging: LoggingVO?
):VO
