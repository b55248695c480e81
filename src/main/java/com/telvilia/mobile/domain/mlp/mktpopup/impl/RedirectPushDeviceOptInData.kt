/*
 * Holds the scheme opened once notifications are on, and whether to finish the activity
 * afterwards.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.impl

import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupData
import com.telvilia.mobile.foundation.dto.VO

data class RedirectPushDeviceOptInData(
    var redirectScheme: String? = null,
    var finish: Boolean = true
) : MarketingPopupData,VO
