/*
 * Holds a popup dialog's title, message, optional close, confirm and cancel buttons, and logging
 * data; every field defaults to null, so any part may be absent.
 */
package com.telvilia.mobile.platform.member.biz.core.auth.model.dto

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.log.dto.LoggingVO

data class RdsPopupDialogVO(
        val title: String? = null,
        val message: String? = null,
        val closeButton: RdsPopupDialogButtonVO? = null,
        val confirmButton: RdsPopupDialogButtonVO? = null,
        val cancelButton: RdsPopupDialogButtonVO? = null,
        val logging: LoggingVO? = null): VO
