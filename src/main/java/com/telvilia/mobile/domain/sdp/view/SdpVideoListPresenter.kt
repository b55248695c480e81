/*
 * Loads a video for a landing URL through an interactor and updates the view from the result.
 * Attaching the view starts loadVideo, and the interactor answers through onVideoReady or onError,
 * both of which end the progress state first. The loaded item and its URI stay in the model for
 * close logging and for opening full screen.
 */
package com.telvilia.mobile.domain.sdp.view

import android.net.Uri

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVideoItemVO
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpVideoInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpVideoInteractorImpl
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.kvideo.player.ExoVideoPlayer

class SdpVideoListPresenter(private val exoVideoPlayer: ExoVideoPlayer): MvpBasePresenterModel<SdpVideoViewInterface, SdpVideoListModel>(), SdpVideoInteractor.Callback {
    val interactor: SdpVideoInteractorImpl = SdpVideoInteractorImpl(hashCode())

    override fun loadOnAttach() {
        loadVideo()
    }

    fun loadVideo() {
        // Nothing is requested while the URL is null, so setLandingUrl must run before attach for
        // the first load; the retry tap calls this again.
        val landingUrl = model.requestLandingUrl
        if (landingUrl != null) {
            view.hideLoading()
            interactor.requestVideo(landingUrl, this)
        }
    }

    override fun onVideoReady(video: SdpVideoItemVO) {
        view.hideFullScreen()
        model.videoItemVO = video
        model.videoPathUri = Uri.parse(video.videoPath)
        view.showVideo(video)
    }

    override fun onError(code: String?, message: String?) {
        view.hideFullScreen()
        view.showLoading()
    }

    override fun attachView(view: SdpVideoViewInterface) {
        super.attachView(view)
        loadOnAttach()
    }

    override fun createModel(): SdpVideoListModel {
        return SdpVideoListModel()
    }

    fun setLandingUrl(landingUrl: String?) {
        model.requestLandingUrl = landingUrl
    }

    fun logCloseEvent() {
        ComponentLogFacade.logClick(model.videoItemVO?.closeLogging)
    }

    fun openFullScreen(playerPosition: Int, isPlaying: Boolean, volume: Float) {
        // Portrait is chosen when the player's video ratio is at most 1: 0.56 gives portrait and
        // 1.78 does not. With no player view or ratio, it defaults to portrait.
        val intentBuilder = FullScreenVideoRemoteIntentBuilder.builder()
            .videoUri(model.videoPathUri)
            .autoPlay(isPlaying)
            .portrait(exoVideoPlayer.playerView()?.getVideoRatio()?.let { it <= 1f }?: true)
            .playPosition(playerPosition)
            .volume(volume)
            .extras(null)
        view.showFullScreenVideo(intentBuilder)
    }
}
