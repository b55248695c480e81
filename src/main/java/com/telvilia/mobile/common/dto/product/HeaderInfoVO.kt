/*
 * Carries an optional logo URI and optional logging data for a header.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class HeaderInfoVO(
	val logoUri: String?,
	val logging: LoggingVO?
) : VO
