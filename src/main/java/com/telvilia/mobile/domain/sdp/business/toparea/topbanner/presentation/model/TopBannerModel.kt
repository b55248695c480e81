/*
 * Mutable state for the top banner: request flags, a URL and the banner entity that the presenter
 * renders and logs.
 */
package com.telvilia.mobile.domain.sdp.business.toparea.topbanner.presentation.model

import com.telvilia.mobile.domain.advertising.dto.SdpProductBannerEntity
import com.telvilia.mobile.foundation.dto.VO

data class TopBannerModel(
    var isRequesting: Boolean = false,
    var requested: Boolean = false,
    var url: String? = null,
    var sdpProductBannerEntity: SdpProductBannerEntity? = null
) : VO
