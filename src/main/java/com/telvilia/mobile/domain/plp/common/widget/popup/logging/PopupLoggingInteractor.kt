/*
 * Declares one operation for handing popup logging data, which may be null, to an implementation.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup.logging

import com.telvilia.mobile.common.dto.logging.LoggingVO

interface PopupLoggingInteractor {
    fun setContribution(logging: LoggingVO?)
}
