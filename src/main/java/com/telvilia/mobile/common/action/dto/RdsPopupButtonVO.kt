/*
 * Popup button with label text, a style name kept as a plain string rather than the enum, an
 * action to run, and logging.
 */
package com.telvilia.mobile.common.action.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class RdsPopupButtonVO(
    val text: String? = null,
    val style: String? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null
) : VO
