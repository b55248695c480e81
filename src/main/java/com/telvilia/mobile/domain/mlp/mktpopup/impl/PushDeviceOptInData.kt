/*
 * Holds the guide dialog's image URL and button labels; null labels keep the layout's defaults.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.impl

import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupData

internal data class PushDeviceOptInData constructor(
    val imageUrl: String?,
    val cancelText: String?,
    val acceptText: String?
) : MarketingPopupData
