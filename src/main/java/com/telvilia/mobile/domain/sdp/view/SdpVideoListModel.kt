/*
 * Holds the presenter's state: the landing URL to request and, once loaded, the video item and its
 * parsed URI.
 */
package com.telvilia.mobile.domain.sdp.view

import android.net.Uri

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVideoItemVO
import com.telvilia.mobile.foundation.dto.DTO

class SdpVideoListModel: DTO {
    var requestLandingUrl: String? = null
    var videoPathUri: Uri? = null
    var videoItemVO: SdpVideoItemVO? = null
}
