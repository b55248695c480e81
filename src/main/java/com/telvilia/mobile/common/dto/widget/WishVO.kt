/*
 * Carries a nullable status, a URL, logging data and a second URL, and is Serializable as well as
 * a VO.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class WishVO(
        val status: Boolean? = null,
        val url: String? = null,
        val logging: LoggingVO? = null,
        val urlPostAddToWish: String? = null
) : Serializable, VO
