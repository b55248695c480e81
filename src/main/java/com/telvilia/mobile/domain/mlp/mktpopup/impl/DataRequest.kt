/*
 * Popup data that holds only an optional url, mutable and null by default.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.impl

import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupData
import com.telvilia.mobile.foundation.dto.VO

internal data class DataRequest(
    var url: String? = null
): MarketingPopupData,VO
