/*
 * Wraps the optional nudging content of a push opt-in popup.
 */
package com.telvilia.mobile.domain.home.main.dto

import com.telvilia.mobile.foundation.dto.VO

data class PushOptInPopupVO(
        val pushOptInPopup: PopupNudgingContentVO?
) : VO
