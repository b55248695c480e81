/*
 * Groups a popup dialog's title and message with up to three optional buttons, each an
 * RdsPopupDialogButtonVO, plus dialog-level logging kept apart from each button's own logging.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class RdsPopupDialogVO(
    val title: String? = null,
    val message: String? = null,
    val closeButton: RdsPopupDialogButtonVO? = null,
    val confirmButton: RdsPopupDialogButtonVO? = null,
    val cancelButton: RdsPopupDialogButtonVO? = null,
    val logging: LoggingVO? = null
) : VO
