/*
 * Groups message text, a link URL with its link label, and logging data, all nullable and
 * Java-serializable.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SnackBarMessageVO(
        val linkUrl: String?,
        val linkMessage: String?,
        val message: String?,
        val logging: LoggingVO?
): VO, Serializable
