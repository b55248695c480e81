/*
 * Describes one popup dialog button with an optional title, action scheme and logging; only isShow
 * is non-null, and it defaults to true when omitted.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class RdsPopupDialogButtonVO (
    val title: String? = null,
    val isShow: Boolean = true,
    val actionScheme: String? = null,
    val logging: LoggingVO? = null
) : VO
