/*
 * Mutable state for one top banner: request progress flags, the banner URL and the loaded banner
 * data.
 */
package com.telvilia.mobile.domain.sdp.common.widget.topbanner

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO
import com.telvilia.mobile.foundation.dto.VO

data class TopBannerModel(
    var isRequesting: Boolean = false,
    var requested: Boolean = false,
    var url: String? = null,
    var sdpProductBannerVO: SdpProductBannerVO? = null
) : VO
