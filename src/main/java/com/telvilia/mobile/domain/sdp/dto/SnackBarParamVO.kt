/*
 * Parameters for a snack bar: icon, message, button text, a callback and logging data, each
 * optional and null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class SnackBarParamVO(
    val startIcon: Int? = null,
    val message: String? = null,
    val moreButtonText: String? = null,
    val moreAction: (() -> Unit)? = null,
    val logging: LoggingVO? = null
) : VO
