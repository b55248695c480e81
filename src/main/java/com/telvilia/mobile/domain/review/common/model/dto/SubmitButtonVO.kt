/*
 * Holds optional button texts, a style string, a submit URL and logging data, all defaulting to
 * null, and can be Java-serialized.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SubmitButtonVO(
    val enableText: String? = null,
    val disableText: String? = null,
    val style: String? = null,
    val submitUrl: String? = null,
    val logging: LoggingVO? = null
) : VO, Serializable
