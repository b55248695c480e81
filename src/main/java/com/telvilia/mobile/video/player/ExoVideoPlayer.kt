/*
 * Wraps a SimpleExoPlayer behind the VideoPlayer interface. preparePlayer creates the underlying
 * player lazily, and releasePlayer destroys it. The play flag, volume, window index and resume
 * position live in fields that survive that cycle, so a recreated player picks up where the old
 * one stopped. ExoPlayer callbacks are translated into VideoPlayer.Listener states. A network
 * reconnect tears the player down and rebuilds it, while media sources come from VideoCache.
 */
package com.telvilia.mobile.video.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import com.telvilia.mobile.foundation.util.NetworkChangeReceiver
import com.telvilia.mobile.video.cache.VideoCache
import com.telvilia.mobile.video.player.view.VideoPlayerView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util

class ExoVideoPlayer(private val context: Context,
                     private val loadControl: LoadControl = DefaultLoadControl(),
                     private val showMuteButton: Boolean = false) : Player.EventListener, VideoPlayer, NetworkChangeReceiver.ConnectivityChangedListener {
    private val connectivityReceiver = NetworkChangeReceiver()
    private val dataSourceFactory: DataSource.Factory = buildDataSourceFactory(true)
    private val handler = Handler()
    private var cacheKey: String? = null
    private var cacheListener: VideoPlayer.CacheListener? = null
    private var currentWindowIndex: Int = 0
    private var eventLogger: EventLogger? = null
    private var listener: VideoPlayer.Listener? = null
    private var needsPrepare: Boolean = false
    private var player: SimpleExoPlayer? = null
    private var playWhenReady: Boolean = false
    private var playerView: VideoPlayerView? = null
    private var resumePosition:Long = -1L
    private var seekable: Boolean = false
    private var trackSelector: MappingTrackSelector? = null
    private var videoUri: Uri? = null
    private val window = Timeline.Window()
    private var volume: Float = -1.0f

    /**
     * Uses the default load control and leaves the mute button hidden.
     */
    constructor(context: Context) : this(context, DefaultLoadControl())

    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory {
        return createDataSourceFactory(if (useBandwidthMeter) bandwidthMeter else null)
    }

    private fun createDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): DataSource.Factory {
        return DefaultDataSourceFactory(context, bandwidthMeter, createHttpDataSourceFactory(bandwidthMeter))
    }

    private fun createHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(Util.getUserAgent(context, "ExoPlayerDemo"), bandwidthMeter)
    }

    private fun createMediaSource(uri: Uri, extensionOverride: String?): MediaSource? {
        return VideoCache.getInstance(context).createMediaSource4(uri, extensionOverride, buildDataSourceFactory(false), cacheListener)
    }

    /**
     * Works in two phases. It first creates the player if none exists, registering for
     * connectivity changes, wiring the listeners and restoring any saved seek position. It then
     * always applies playWhenReady and prepares the media once both needsPrepare is set and a URI
     * is known. With a live player and nothing pending, it only updates playWhenReady.
     */
    private fun preparePlayer() {
        if (player == null) {
            connectivityReceiver.register(context)
            connectivityReceiver.addListener(this)
            eventLogger = EventLogger()
            val trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter))
            this.trackSelector = trackSelector
            val player = ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl)

            player.addListener(this)
            player.addListener(eventLogger)
            player.setAudioDebugListener(eventLogger)
            player.setVideoDebugListener(eventLogger)
            player.addMetadataOutput(eventLogger)
            // A saved position is restored only if the last timeline was seekable; for example,
            // after a release at 12000 ms in window 0, the new player seeks to (0, 12000).
            if (seekable) {
                // -9223372036854775807L marks an unset position
                if (resumePosition == -9223372036854775807L) {
                    player.seekToDefaultPosition(currentWindowIndex)
                } else {
                    player.seekTo(currentWindowIndex, resumePosition)
                }
            }
            if ((player.volume == -1.0f)) {
                player.setVolume(player.volume)
            }
            player.setVolume(player.volume)
            // A freshly created player has no source yet, so preparation is forced.
            needsPrepare = true
            playerView?.setPlayer(player)
            this.player = player
        }

        player?.playWhenReady = playWhenReady
        if (needsPrepare) {
            val uri = videoUri
            if (uri != null) {
                val mediaSource = createMediaSource(uri, cacheKey)
                // When the timeline is seekable, the position and state just restored are kept;
                // otherwise playback starts from the default position.
                player?.prepare(mediaSource, !seekable, !seekable)
                // The flag stays set while no URI is known, so preparation happens on a later
                // call.
                needsPrepare = false
            }
        }
    }

    /**
     * Snapshots state for the next preparePlayer: the play flag, the volume and the window index.
     * The position is saved only when the current window is seekable; otherwise the position is
     * marked unset, so the next player seeks to the default position.
     */
    private fun releasePlayer() {
        if (player != null) {
            connectivityReceiver.unregister(context)
            connectivityReceiver.removeListener(this)
            playWhenReady = player!!.playWhenReady
            setVolume(player!!.volume)
            currentWindowIndex = player!!.currentWindowIndex
            resumePosition = -9223372036854775807L
            val timeline = player!!.currentTimeline
            // Checking windowCount first keeps getWindow inside the timeline's bounds.
            if (timeline != null && timeline.windowCount > currentWindowIndex && timeline.getWindow(currentWindowIndex, window).isSeekable) {
                resumePosition = player!!.currentPosition
            }
            player!!.release()
            player = null
            trackSelector = null
            eventLogger = null
        }
    }

    /**
     * Any unknown ExoPlayer state maps to STATE_ERROR.
     */
    private fun toPlayBackState(playbackState: Int): VideoPlayer.PlayBackState {
        return when (playbackState) {
            Player.STATE_IDLE -> VideoPlayer.PlayBackState.STATE_IDLE
            Player.STATE_BUFFERING -> VideoPlayer.PlayBackState.STATE_BUFFERING
            Player.STATE_READY -> VideoPlayer.PlayBackState.STATE_READY
            Player.STATE_ENDED -> VideoPlayer.PlayBackState.STATE_ENDED
            else -> VideoPlayer.PlayBackState.STATE_ERROR
        }
    }

    fun getVideoPlayerView(): VideoPlayerView? {
        return playerView
    }

    override fun getCacheListener(): VideoPlayer.CacheListener? {
        return cacheListener
    }

    override fun getCurrentPosition(): Int {
        // Without a player, this returns the position saved by releasePlayer or seekTo.
        return (if (player != null) player!!.currentPosition else resumePosition).toInt()
    }

    override fun getDuration(): Int {
        return if (player != null) player!!.duration.toInt() else 0
    }

    override fun getVideoURI(): Uri? {
        return videoUri
    }

    override fun getVolume(): Float {
        return if (player != null) player!!.volume else volume
    }

    override fun isPlaying(): Boolean {
        // Reports the play-when-ready flag rather than actual rendering, so it is also true while
        // buffering.
        return player != null && player!!.playWhenReady
    }

    /**
     * The connectivity receiver is registered only while a player exists; a reconnect rebuilds the
     * player and resumes from the state snapshot.
     */
    override fun onNetworkConnected() {
        releasePlayer()
        preparePlayer()
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPlayerError(error: ExoPlaybackException?) {
        // Marks the source for re-preparation, so the next play or prepare reloads the same URI on
        // the existing player.
        needsPrepare = true
        if (listener != null) {
            listener!!.onPlayerStateChanged(player != null && player!!.playWhenReady, VideoPlayer.PlayBackState.STATE_ERROR)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (listener != null) {
            listener!!.onPlayerStateChanged(playWhenReady, toPlayBackState(playbackState))
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
        // The timeline counts as seekable only when its last window is not dynamic; this flag
        // decides both whether a position is restored and the reset arguments passed to prepare.
        if (timeline != null && timeline.windowCount > 0 && !timeline.getWindow(timeline.windowCount - 1, window).isDynamic) {
            seekable = true;
        } else {
            seekable = false;
        }
    }

    /**
     * Scans every format of every track group for an audio MIME type and hides the mute button
     * when none is found and showMuteButton is set; nothing here shows the button again.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
        var hasAudioTrack = false
        if (!(trackGroups == null || trackGroups.isEmpty)) {
            for (i in 0 until trackGroups!!.length) {
                for (j in 0 until trackGroups[i].length) {
                    val mime = trackGroups[i].getFormat(j).sampleMimeType ?: continue
                    if (mime.startsWith("audio")) {
                        hasAudioTrack = true
                    }
                }
            }
        }
        if (!hasAudioTrack && showMuteButton) {
            playerView?.setShowMute(false)
        }
    }

    override fun pause() {
        // The flag is stored, so a player recreated later starts paused.
        playWhenReady = false
        if (player != null) {
            player!!.playWhenReady = false
        }
    }

    override fun play() {
        playWhenReady = true
        preparePlayer()
    }

    override fun prepare() {
        preparePlayer()
    }

    override fun release() {
        releasePlayer()
    }

    /**
     * The position is stored so it can be reapplied if the player is recreated; the seek uses the
     * window index last saved by releasePlayer.
     */
    override fun seekTo(position: Int) {
        resumePosition = position.toLong()
        if (player != null) {
            player!!.seekTo(currentWindowIndex, resumePosition)
        }
    }

    override fun setCacheListener(cacheListener: VideoPlayer.CacheListener?) {
        this.cacheListener = cacheListener
    }

    override fun setControllerType(controllerType: ControllerType) {
        if (playerView != null) {
            playerView!!.setControllerType(controllerType)
        }
    }

    override fun setListener(listener: VideoPlayer.Listener?) {
        this.listener = listener
    }

    fun setVideoPlayerView(playerView: VideoPlayerView?) {
        // Detaches the previous view so that two views never share one player, then attaches the
        // new view to the live player if there is one.
        if (this.playerView != null && this.playerView != playerView) {
            this.playerView!!.setPlayer(null)
        }
        this.playerView = playerView
        if (player != null && playerView != null) {
            playerView.setPlayer(player)
        }
    }

    override fun setVideoURI(uri: Uri?, cacheKey: String?) {
        videoUri = uri
        this.cacheKey = cacheKey
        // A new URI discards the previous resume position and forces preparation of the new
        // source.
        resumePosition = -9223372036854775807L
        needsPrepare = true
        preparePlayer()
    }

    override fun setVolume(volume: Float) {
        this.volume = volume
        if (player != null) {
            player!!.volume = volume
        }
    }

    /**
     * Seeks to the default position before releasing, so the saved state is paused at the start
     * rather than at the last position.
     */
    override fun stop() {
        if (player != null) {
            player!!.playWhenReady = false
            player!!.seekToDefaultPosition(currentWindowIndex)
        }
        releasePlayer()
    }

    companion object {
        /**
         * Shared through the companion object by every instance, for both track selection and the
         * HTTP data sources.
         */
        private val bandwidthMeter = DefaultBandwidthMeter()
    }
}
