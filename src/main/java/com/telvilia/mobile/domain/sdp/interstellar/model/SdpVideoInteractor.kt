/*
 * Declares only a nested callback contract: onVideoReady receives the loaded SdpVideoItemVO, and
 * onError receives a nullable code and message.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVideoItemVO

interface SdpVideoInteractor {

    interface Callback {
        fun onVideoReady(videoItemVO: SdpVideoItemVO)
        fun onError(errorCode: String?, errorMsg: String?)
    }
}
