/*
 * Carries a rating submission URL and its logging data as a serializable value object.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class StarRatingVO(val submitUrl: String?,
                        val logging: LoggingVO?) : VO, Serializable
