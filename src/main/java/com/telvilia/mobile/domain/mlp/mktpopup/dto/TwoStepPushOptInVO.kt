/*
 * Settings for a two-step push opt-in: a theme, three popup templates and a status update URL, all
 * optional. Only the URL is read-only.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.dto

import com.telvilia.mobile.domain.mlp.dto.MlpPopupTemplateVO
import com.telvilia.mobile.foundation.dto.VO

data class TwoStepPushOptInVO (
    var theme: String? = null,
    var deviceOptInPopup: MlpPopupTemplateVO? = null,
    var marketingConfirmPopup: MlpPopupTemplateVO? = null,
    var marketingOptInPopup: MlpPopupTemplateVO? = null,
    val optInStatusUpdateUrl: String? = null
) : VO
