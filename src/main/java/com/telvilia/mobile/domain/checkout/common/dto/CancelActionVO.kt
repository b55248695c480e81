/*
 * Serializable value describing a cancel target: a URL, optional post fields and logging data, all
 * nullable.
 */
package com.telvilia.mobile.domain.checkout.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class CancelActionVO(
        val url: String?,
        val postData: Map<String, Any>?,
        val logging: LoggingVO?
) : VO, Serializable
