/*
 * Shows a product video in a popup, reads its launch parameters from the host activity's intent,
 * and reports playback events through a PopupVideoCallback. createPresenter calls
 * buildLandingParams, which also creates the callback, and onViewCreated then calls
 * presenter.syncModel. startPlayback and initView implement the view contract for the presenter.
 * The fields volume and autoPlay carry playback state across onPause/onResume and across the
 * full-screen activity, whose result returns through onActivityResult.
 */
package com.telvilia.mobile.commonui.video.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.commonui.databinding.CommonFragmentPopupVideoBinding
import com.telvilia.mobile.commonui.video.PopupVideoCallback
import com.telvilia.mobile.commonui.video.PopupVideoContract
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder
import com.telvilia.mobile.commonui.video.interactor.PopupVideoLogInteractor
import com.telvilia.mobile.commonui.video.presenter.PopupVideoPresenter
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.kvideo.player.AbstractPlayBackControlView
import com.telvilia.mobile.kvideo.player.ExoVideoPlayer
import com.telvilia.mobile.kvideo.player.PlaybackControlView
import com.telvilia.mobile.video.player.VideoPlayer

class PopupVideoFragment : MvpFragment<PopupVideoContract.Interface, PopupVideoPresenter>(), PopupVideoContract.Interface {

    companion object {
        const val TAG = "PopupVideoActivity"
        /**
         * Used when launching the full-screen activity from the expand button, and checked in
         * onActivityResult to recognise that activity's result.
         */
        const val FULL_SCREEN_VIDEO_REQUEST_CODE = 17

        fun newInstance() = PopupVideoFragment().apply {
            this.arguments = Bundle()
        }
    }

    private lateinit var binding: CommonFragmentPopupVideoBinding
    // Set in buildLandingParams() once a valid video URL was found
    private lateinit var popupVideoCallback: PopupVideoCallback
    /**
     * When true, onDestroy reports onVideoStop. The control listener in initView changes it, and
     * onResume and a full-screen result reset it.
     */
    private var autoPlay = true
    private var player: ExoVideoPlayer? = null
    /**
     * Holds the volume while the player is released in onPause, so onResume can restore it. A
     * value of 0 means muted.
     */
    private var volume = 0f

    override fun createPresenter(): PopupVideoPresenter {
        // buildLandingParams runs here, so the intent extras are read when the presenter is
        // created. It also assigns popupVideoCallback as a side effect.
        return PopupVideoPresenter(buildLandingParams(), PopupVideoLogInteractor())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding, which initView and startPlayback both
        // read.
        presenter.syncModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommonFragmentPopupVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        if (autoPlay) {
            popupVideoCallback.onVideoStop()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The volume is read before release so it survives. With no player, 0 is stored.
        volume = player?.volume ?: 0F
        player?.release()
    }

    override fun onResume() {
        super.onResume()
        player?.let {
            // The player is prepared again because onPause released it.
            it.prepare()
            if (!it.isPlaying) {
                it.pause()
            }
            it.volume = volume
        }
        // Any stop or play toggle made before the pause does not carry over after resuming.
        autoPlay = true
    }

    override fun startPlayback(videoUrl: String, playPosition: Int, mute: Boolean) {
        // Each call builds a new player and replaces the previous reference.
        player = ExoVideoPlayer(requireContext()).also { player ->
            player.setPlayerView(binding.videoView)
            player.setSource(Uri.parse(videoUrl), null)
            player.seekTo(playPosition)
            player.play()
            // When playback ends, the video rewinds to 0 and pauses. onVideoEnd is reported only
            // when the listener's cancel flag is true.
            player.setPlaybackEndedListener { cancel, state ->
                if (state === VideoPlayer.PlayBackState.STATE_ENDED) {
                    player.seekTo(0)
                    player.pause()
                    if (cancel) {
                        popupVideoCallback.onVideoEnd()
                    }
                }
            }
        }
        // Muting forces the saved volume to 0. Otherwise the new player's current volume is saved.
        // The saved value is applied later, on resume or on a full-screen result.
        volume = if (mute) {
            0F
        } else {
            player?.volume ?: 0F
        }

        presenter.sendImpressionLog()
        popupVideoCallback.onVideoPlay()
    }

    override fun initView(videoUrl: String, itemTitle: String?, isPortrait: Boolean) {
        binding.tvTitle.text = itemTitle ?: "None"

        binding.ivClose.setOnClickListener {
            onCloseClicked()
        }

        binding.btnGotoSdp.setOnClickListener {
            onNextClicked()
        }

        binding.videoView.setOnExpandClickListener(object : PlaybackControlView.ExpandClickListener {
            override fun onExpandClicked(wasFullscreen: Boolean, playerPosition: Int, isPlaying: Boolean, volume: Float) {
                // With an empty URL the expand click does nothing.
                if (TextUtils.isEmpty(videoUrl)) {
                    return
                }

                // The current position, volume and callback are handed to the full-screen screen.
                // Its result comes back under FULL_SCREEN_VIDEO_REQUEST_CODE.
                FullScreenVideoRemoteIntentBuilder.create()
                        .videoUri(Uri.parse(videoUrl))
                        .fromPopup(true)
                        .portrait(isPortrait)
                        .playPosition(playerPosition)
                        .volume(volume)
                        .popupVideoCallback(popupVideoCallback)
                        .startActivityForResult(activity, FULL_SCREEN_VIDEO_REQUEST_CODE)
            }
        })

        // onStop and onPlay clear autoPlay, and onPlay reports onVideoStop. onPause3 sets autoPlay
        // and reports onVideoPlay.
        binding.videoView.setExternalControlListener(object : AbstractPlayBackControlView.BaseExternalControlListener() {
            override fun onStop() {
                autoPlay = false
            }

            override fun onPlay() {
                autoPlay = false
                popupVideoCallback.onVideoStop()
            }

            override fun onPause3() {
                autoPlay = true
                popupVideoCallback.onVideoPlay()
            }

            override fun onScrubStart(progress: Int, max: Int, duration: Long) {}

            override fun onScrubStop(progress: Int, max: Int, duration: Long) {}
        })
    }

    /**
     * A missing or empty "video_url" logs an error, finishes the activity and returns params with
     * videoUrl "". In that case the other fields and popupVideoCallback are left unassigned. The
     * defaults are position 0, muted true and portrait false.
     */
    fun buildLandingParams(): LandingParams = LandingParams().apply {
        val url = activity?.intent?.getStringExtra("video_url")
        if (url == null || StringUtil.isEmpty(url)) {
            L.error(TAG, "video uri is empty")
            activity?.finish()
            return@apply
        } else {
            videoUrl = url
        }
        itemTitle = activity?.intent?.getStringExtra("item_title") ?: ""
        playPosition = activity?.intent?.getIntExtra("video_play_position", 0) ?: 0
        muteState = activity?.intent?.getBooleanExtra("mute_state", true) ?: true
        portraitInFullVideo = activity?.intent?.getBooleanExtra("portrait", false) ?: false
        productId = activity?.intent?.getStringExtra("product_id")
        vendorItemId = activity?.intent?.getStringExtra("vendor_item_id")
        itemId = activity?.intent?.getStringExtra("item_id")
        searchId = activity?.intent?.getStringExtra("search_id")
        // The id strings are passed to NumberUtil.parseLong with 0L as the fallback, and a null
        // searchId becomes "".
        popupVideoCallback = PopupVideoCallback(
                NumberUtil.parseLong(productId, 0L),
                NumberUtil.parseLong(vendorItemId, 0L),
                NumberUtil.parseLong(itemId, 0L),
                searchId ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PopupVideoFragment.FULL_SCREEN_VIDEO_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // The defaults apply when an extra is absent: position 0, volume 0 and
                    // autoPlay true.
                    val playPosition = it.getIntExtra("VIDEO_PLAY_POSITION_EXTRA", 0)
                    volume = it.getFloatExtra("VIDEO_VOLUME_EXTRA", 0F)
                    autoPlay = it.getBooleanExtra("VIDEO_AUTOPLAY_EXTRA", true)

                    // With no player, only the volume and autoPlay fields keep the result.
                    player?.seekTo(playPosition)
                    player?.volume = volume
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onCloseClicked() {
        activity?.finish()
    }

    private fun onNextClicked() {
        presenter.sendGoToSdpLog()

        // The forward intent is optional, and the activity is finished whether or not one was
        // started.
        val nextIntent = activity?.intent?.getParcelableExtra<Intent>("next_intent")
        if (nextIntent != null) {
            startActivity(nextIntent)
        }

        activity?.finish()
    }

    /**
     * These are mutable defaults that buildLandingParams overwrites from the intent, except when
     * the URL is missing.
     */
    data class LandingParams(
            var playPosition: Int = 0,
            var videoUrl: String = "",
            var itemTitle: String = "",
            var muteState: Boolean = true,
            var portraitInFullVideo: Boolean = false,
            var productId: String? = null,
            var itemId: String? = null,
            var vendorItemId: String? = null,
            var searchId: String? = null

    )
}
