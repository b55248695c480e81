/*
 * Shows one video loaded from the "landingUrl" argument. On view creation it wires the close and
 * retry buttons, observes the view model's loading, complete, error and videoItem streams, then
 * asks the view model to load. A single ExoVideoPlayer is built in onCreate, prepared in onResume
 * and released in onPause, and is handed to the media view whenever an item arrives. Expanding the
 * player opens a full-screen activity for a result, and the volume and position it returns are
 * applied back to the same player.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.sdp.business.videolist.dto.SdpVideoItemVO
import com.telvilia.mobile.domain.sdp.business.videolist.presentation.viewmodels.SdpVideoListViewModel
import com.telvilia.mobile.domain.sdp.databinding.FragmentSdpVideoBinding
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.view.PlaybackControlView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SdpVideoListFragment : Hilt_SdpVideoListFragment() {

    companion object {
        /**
         * Matched in onActivityResult so only the full-screen player's result changes volume and
         * position.
         */
        const val FULL_SCREEN_VIDEO_REQUEST_CODE = 100

        fun newInstance(bundle: Bundle?) = SdpVideoListFragment().apply {
            this.arguments = bundle
        }
    }

    /**
     * Assigned in initPlayer during onCreate, so the lifecycle, expand and result handlers can use
     * it afterwards; any access before that throws.
     */
    lateinit var exoVideoPlayer: ExoVideoPlayer
    /**
     * Created in onCreateView, and the progress observers are only registered later in
     * onViewCreated, so showProgress and hideProgress never see it unset.
     */
    lateinit var progressBar: ProgressBarDialog

    private var binding: FragmentSdpVideoBinding? = null

    val viewModel: SdpVideoListViewModel by viewModels()

    /**
     * Does nothing when no item is bound or the item has no path. The orientation flag is true
     * when the view's layoutRatio is at most 1, for example 0.75 gives true and 1.5 gives false; a
     * missing player view counts as ratio 1.
     */
    private var expandClickListener = PlaybackControlView.ExpandClickListener { _, returnTime, useDefaultPlayVolume, defaultVolume ->
        currentVideoItem()?.videoPath?.let { path ->
            FullScreenVideoRemoteIntentBuilder.newIntentBuilder()
                .setVideoUri(Uri.parse(path))
                .setAutoplay(useDefaultPlayVolume)
                .setPlayOrientation((exoVideoPlayer.videoPlayerView?.layoutRatio ?: 1f) <= 1F)
                .setPlayPosition(returnTime)
                .setVolume(defaultVolume)
                .setPlayerCallback(null)
                .startFromFragmentForResult(this, FULL_SCREEN_VIDEO_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request or result code passes straight to super; a missing intent or extra
        // falls back to volume 0 and position 0.
        if (requestCode == FULL_SCREEN_VIDEO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            exoVideoPlayer.setVolume(data?.getFloatExtra("VIDEO_VOLUME_EXTRA", 0f) ?: 0f)
            exoVideoPlayer.seekTo(data?.getIntExtra("VIDEO_PLAY_POSITION_EXTRA", 0) ?: 0)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before any view exists, so the player is ready for onResume and for the first
        // videoItem emission.
        initPlayer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        progressBar = ProgressBarDialog(context)
        binding = FragmentSdpVideoBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Pairs with prepare in onResume, so the player is rebuilt each time the fragment returns
        // to the foreground.
        exoVideoPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        exoVideoPlayer.prepare()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeButton?.let { ClickHookDispatcher.setOnClickListener(it) { onCloseClicked() } }

        binding?.retryButton?.let { ClickHookDispatcher.setOnClickListener(it) { loadLandingUrl() } }
        binding?.videoMediaView?.setExpandClickListener(expandClickListener)
        observeViewModel()
        // Runs after observeViewModel so the first loading and item emissions reach the observers.
        loadLandingUrl()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { showProgress() }
        viewModel.complete.observe(viewLifecycleOwner) { hideProgress() }
        viewModel.error.observe(viewLifecycleOwner) { hideFooter() }
        viewModel.videoItem.observe(viewLifecycleOwner) { bindVideoItem(it!!) }
    }

    private fun loadLandingUrl() {
        // Sends no request when the argument is absent; the retry button reuses this same path.
        arguments?.getString("landingUrl", null)?.let { viewModel.loadVideoList(it) }
    }

    private fun onCloseClicked() {
        ComponentLogFacade.sendClickLogs(currentVideoItem()?.closeLogging)
        // Pauses before finishing the activity so playback does not continue while it closes.
        binding?.videoMediaView?.pauseIfNotComplete()
        activity?.finish()
    }

    private fun bindVideoItem(item: SdpVideoItemVO) {
        // Defaults to true when either the arguments bundle or the key is missing.
        val showSeeMore = arguments?.getBoolean("showSeeMore", true) ?: true
        binding?.videoMediaView?.bindVideo(item, exoVideoPlayer, showSeeMore)
        binding?.errorLayout?.setGone()
        ComponentLogFacade.sendExposureLogs(item.closeLogging)
    }

    private fun initPlayer() {
        exoVideoPlayer = ExoVideoPlayer(requireContext())
        exoVideoPlayer.setListener { _, playBackState -> onPlaybackStateChanged(playBackState) }
    }

    // Rewind to the start and stay paused once playback has ended.
    private fun onPlaybackStateChanged(playBackState: VideoPlayer.PlayBackState) {
        // Other states are ignored; on the ended state the player is rewound to position 0 and
        // left paused.
        if (playBackState == VideoPlayer.PlayBackState.STATE_ENDED) {
            exoVideoPlayer.seekTo(0)
            exoVideoPlayer.pause()
        }
    }

    private fun showProgress() {
        TouchHookDispatcher.showDialog(progressBar)
        binding?.videoMediaView?.setGone()
    }

    private fun hideProgress() {
        progressBar.hide()
        binding?.videoMediaView?.setVisible()
    }

    private fun hideFooter() {
        // An error only reveals the error layout; bindVideoItem hides it again once an item
        // arrives.
        binding?.errorLayout?.setVisible()
    }

    /**
     * Null until the media view has bound an item, which the close log and expand handler both
     * tolerate.
     */
    private fun currentVideoItem(): SdpVideoItemVO? = binding?.videoMediaView?.itemVO
}
