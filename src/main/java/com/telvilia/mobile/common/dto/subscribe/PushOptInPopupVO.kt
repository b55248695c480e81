/*
 * Holds data for an in-app push opt-in flow: a consent URL, agreement states and three popup
 * contents.
 */
package com.telvilia.mobile.common.dto.subscribe

import com.telvilia.mobile.foundation.dto.VO

data class PushOptInPopupVO (
        val optInConsentUrl: String?,
        val agreementStates: AgreementStatesVO?,
        val pushOptInPopup: PopupNudgingContentVO?,
        val agreementPopup: PopupNudgingContentVO?,
        val fullTextPopup: PopupNudgingContentVO?
) : VO
