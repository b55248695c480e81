/*
 * Calls a presenter can make on a video screen: show a video item, show or hide loading, and open
 * or close full-screen video.
 */
package com.telvilia.mobile.domain.sdp.view

import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVideoItemVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface SdpVideoViewInterface : MvpView {
    fun showVideo(video: SdpVideoItemVO)
    fun showLoading()
    fun hideLoading()
    fun showFullScreenVideo(intentBuilder: FullScreenVideoRemoteIntentBuilder.IntentBuilder)
    fun hideFullScreen()
}
