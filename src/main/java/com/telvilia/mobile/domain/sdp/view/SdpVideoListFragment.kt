/*
 * Shows one video fetched for a landing URL and connects its playback to a presenter. The fragment
 * creates its one player in createPresenter, passes it to the presenter, prepares it on resume and
 * releases it on pause. The presenter calls the view methods to switch between the progress
 * dialog, the video view and the error layout, and taps on close, retry and expand call back into
 * the presenter. Expanding starts a full-screen player for a result, and the volume and position
 * it returns are applied to the player here.
 */
package com.telvilia.mobile.domain.sdp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVideoItemVO
import com.telvilia.mobile.domain.sdp.databinding.FragmentSdpVideoBinding
import com.telvilia.mobile.kvideo.player.ExoVideoPlayer
import com.telvilia.mobile.kvideo.player.PlaybackControlView
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.telvilia.mobile.video.player.VideoPlayer

class SdpVideoListFragment : BaseMvpFragment<SdpVideoViewInterface, SdpVideoListPresenter>(), SdpVideoViewInterface {
    /**
     * Assigned only in createPresenter, so that must run before onResume, showVideo or
     * onActivityResult use it.
     */
    lateinit var exoVideoPlayer: ExoVideoPlayer
    lateinit var progressBar: ProgressBarDialog
    var binding: FragmentSdpVideoBinding? = null
        private set
    /**
     * Passes the inline player's position, play state and volume on so the presenter can build the
     * full-screen intent; wasFullscreen is ignored.
     */
    private var expandClickListener: PlaybackControlView.ExpandClickListener = object : PlaybackControlView.ExpandClickListener {
        override fun onExpandClicked(wasFullscreen: Boolean, playerPosition: Int, isPlaying: Boolean, volume: Float) {
            presenter.openFullScreen(playerPosition, isPlaying, volume)
        }
    }

    override fun showFullScreenVideo(intentBuilder: FullScreenVideoRemoteIntentBuilder.IntentBuilder) {
        intentBuilder.startForResult(this, FULL_SCREEN_VIDEO_REQUEST_CODE)
    }

    override fun createPresenter(): SdpVideoListPresenter {
        exoVideoPlayer = ExoVideoPlayer(context!!)
        exoVideoPlayer.setPlayBackStateListener { _: Boolean, state: VideoPlayer.PlayBackState ->
            if (VideoPlayer.PlayBackState.STATE_ENDED == state) {
                // When playback ends, the player rewinds to the start and pauses, so it rests at
                // the beginning.
                exoVideoPlayer.seekTo(0)
                exoVideoPlayer.pause()
            }
        }
        return SdpVideoListPresenter(exoVideoPlayer)
    }

    /**
     * The presenter calls this from both onVideoReady and onError, so the progress dialog shown by
     * hideLoading is dismissed whenever a request finishes.
     */
    override fun hideFullScreen() {
        progressBar.hide()
        binding?.videoMediaView?.visible()
    }

    override fun showVideo(video: SdpVideoItemVO) {
        // showSeeMore defaults to true when there are no arguments or the key is absent.
        binding?.videoMediaView?.bind(video, exoVideoPlayer, arguments?.getBoolean("showSeeMore", true)?: true)
        binding?.errorLayout?.gone()
        ComponentLogFacade.logImpression(video.closeLogging)
    }

    override fun showLoading() {
        binding?.errorLayout?.visible()
    }

    /**
     * The presenter calls this just before it requests the video.
     */
    override fun hideLoading() {
        progressBar.show()
        binding?.videoMediaView?.gone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FULL_SCREEN_VIDEO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Both values fall back to 0 when data is null or an extra is missing, so such a
            // result mutes the inline player and rewinds it.
            exoVideoPlayer.setVolume(data?.getFloatExtra("VIDEO_VOLUME_EXTRA", 0f)?: 0f)
            exoVideoPlayer.seekTo(data?.getIntExtra("VIDEO_PLAY_POSITION_EXTRA", 0)?: 0)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle this passes null, and loadVideo does nothing while the URL is
        // null.
        presenter.setLandingUrl(arguments?.getString("landingUrl", ""))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        progressBar = ProgressBarDialog(context)
        binding = FragmentSdpVideoBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        exoVideoPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        exoVideoPlayer.prepare()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeButton?.setOnClickListener {
            presenter.logCloseEvent()
            binding?.videoMediaView?.pauseUnlessComplete()
            activity?.finish()
        }
        binding?.retryLayout?.setOnClickListener {
            presenter.loadVideo()
        }
        binding?.videoMediaView?.setExpandClickListener(expandClickListener)
    }

    companion object {
        const val FULL_SCREEN_VIDEO_REQUEST_CODE = 100

        fun newInstance(bundle: Bundle?): SdpVideoListFragment {
            val fragment = SdpVideoListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
