/*
 * Pairs a region with the API host URL data configured for each network service.
 */
package com.telvilia.mobile.domain.intro.common.entrance.model

import androidx.annotation.Keep
import com.telvilia.mobile.i18n.region.Region

@Keep
data class EntranceServiceData(
    val regionData: Region,
    val serviceMap: Map<NetworkService, EntranceServiceUrlData>
)
