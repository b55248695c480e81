/*
 * Wraps an ExoPlayer SimpleExoPlayer behind ExoVideoPlayerAPI, creating the player lazily in
 * preparePlayer and tearing it down in releasePlayer. The requested state (URI, extension,
 * playWhenReady, volume, window index and position) lives in fields, so it survives a release and
 * is applied again when preparePlayer next builds a player. setVideoUri and play trigger creation,
 * while reload, stop and release save the live player's state first. Player callbacks come back to
 * this object, which forwards state changes to the VideoPlayer.Listener and records in
 * onTimelineChanged whether the content can be seeked. A VideoPlayerView, when set, is attached to
 * whichever player instance is live.
 */
package com.telvilia.mobile.kvideo.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import com.telvilia.mobile.ExoVideoPlayerAPI
import com.telvilia.mobile.VideoABTest
import com.telvilia.mobile.cache.VideoCache
import com.telvilia.mobile.foundation.util.NetworkChangeReceiver
import com.telvilia.mobile.video.player.ControllerType
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.VideoPlayerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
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

class ExoVideoPlayer(private val context: Context) : ExoVideoPlayerAPI {
    private var player: SimpleExoPlayer? = null
    private var trackSelector: MappingTrackSelector? = null

    /**
     * Set when a media source must be handed to the player: on a new URI, on creation of a fresh
     * player and after a player error. Cleared right after prepare is called.
     */
    private var prepareNeeded: Boolean = false
    private var playWhenReady: Boolean = false
    /**
     * Written only by onTimelineChanged. It decides whether a saved position is restored and
     * whether prepare resets position and state.
     */
    private var seekable: Boolean = false
    private var windowIndex: Int = 0
    private var videoUri: Uri? = null
    private var videoExtension: String? = null

    private var listener: VideoPlayer.Listener? = null

    private var eventLogger: EventLogger? = null

    /**
     * init sets both fields to -1 before any value has been saved from a live player.
     */
    private var volume: Float = 0.toFloat()
    private var position: Long = 0

    /**
     * Built once in init with the shared bandwidth meter and used to load media chunks and
     * segments. DASH and SmoothStreaming manifests are loaded through a separate factory built
     * without the meter.
     */
    private val dataSourceFactory: DataSource.Factory
    /**
     * Handler() with no looper binds to the thread that constructs this object; media source
     * events reach the event logger through it.
     */
    private val handler = Handler()
    /**
     * Scratch Timeline.Window reused by every getWindow call in this class.
     */
    private val window = Timeline.Window()
    private val networkReceiver = NetworkChangeReceiver()

    private var playerView: VideoPlayerView? = null

    init {
        this.volume = -1f
        this.position = -1
        this.dataSourceFactory = buildDataSourceFactory(true)
    }

    /**
     * DefaultDataSourceFactory serves local and content URIs itself and hands http(s) URIs to the
     * HTTP factory. Both use the same meter, or neither does.
     */
    private fun createDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): DataSource.Factory {
        return DefaultDataSourceFactory(context, bandwidthMeter, createHttpDataSourceFactory(bandwidthMeter))
    }

    /**
     * Passing false leaves out the bandwidth meter, so loads made through that factory do not feed
     * the bandwidth estimate.
     */
    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory {
        return createDataSourceFactory(if (useBandwidthMeter) BANDWIDTH_METER else null)
    }

    private fun createHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): HttpDataSource.Factory {
        val userAgent = Util.getUserAgent(context, "ExoPlayerDemo")
        return DefaultHttpDataSourceFactory(userAgent, bandwidthMeter)
    }

    /**
     * Chooses the source type from an extension. An override such as "m3u8" becomes ".m3u8" before
     * Util.inferContentType, otherwise the URI's last path segment is used, so "clip.mpd" gives
     * TYPE_DASH. Unrecognized names map to TYPE_OTHER and get the extractor source, so the else
     * branch throws only for a type constant outside these four.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        val lastPathSegment: String?
        if (!TextUtils.isEmpty(overrideExtension)) {
            lastPathSegment = "." + overrideExtension!!
        } else {
            lastPathSegment = uri.lastPathSegment
        }
        val type = Util.inferContentType(lastPathSegment)
        when (type) {
            C.TYPE_DASH -> return DashMediaSource(uri, buildDataSourceFactory(false), DefaultDashChunkSource.Factory(dataSourceFactory), handler, eventLogger)
            C.TYPE_SS -> return SsMediaSource(uri, buildDataSourceFactory(false), DefaultSsChunkSource.Factory(dataSourceFactory), handler, eventLogger)
            C.TYPE_HLS -> {
                val factory = HlsMediaSource.Factory(dataSourceFactory)
                val hlsMediaSource = factory.createMediaSource(uri)
                // The HLS factory takes no handler, so the event logger is attached after the
                // source is created.
                hlsMediaSource.addEventListener(handler, eventLogger)
                return hlsMediaSource
            }
            C.TYPE_OTHER -> return ExtractorMediaSource(uri, dataSourceFactory, DefaultExtractorsFactory(), handler, eventLogger)
            else -> {
                throw IllegalStateException("Unsupported type: " + type)
            }
        }
    }

    /**
     * Builds the source through the VideoCache singleton, passing a factory without the bandwidth
     * meter.
     */
    private fun createCachedMediaSource(uri: Uri, extension: String?): MediaSource {
        return VideoCache.getInstance(context).createMediaSource(uri, extension,
                buildDataSourceFactory(false))
    }

    /**
     * Can be called repeatedly. It creates a player only when none exists, then always pushes
     * playWhenReady, and prepares a source only when prepareNeeded is set and a URI is known. With
     * no URI it just creates the player and leaves prepareNeeded set for a later call.
     */
    private fun preparePlayer() {
        if (player == null) {
            // Registered here and unregistered in releasePlayer, so each live player has exactly
            // one registration.
            networkReceiver.register(context)
            networkReceiver.addListener(this)
            eventLogger = EventLogger()
            trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory(BANDWIDTH_METER))
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector)

            player!!.addListener(this)
            player!!.addListener(eventLogger)
            player!!.setAudioDebugListener(eventLogger)
            player!!.setVideoDebugListener(eventLogger)
            player!!.addMetadataOutput(eventLogger)

            // Restores the position saved by releasePlayer. TIME_UNSET means the last window was
            // not seekable or a new URI cleared it, so the default position is used. seekable
            // still reflects the previous player's timeline, because the new one has not reported
            // any timeline yet.
            if (seekable) {
                if (position == C.TIME_UNSET) {
                    player!!.seekToDefaultPosition(windowIndex)
                } else {
                    player!!.seekTo(windowIndex, position)
                }
            }

            if (VideoABTest.isVideoPreloadEnabled()) {
                player!!.setVolume(volume)
            } else {
                if (player!!.volume == -1f) {
                    player!!.volume = player!!.volume
                }
                player!!.volume = player!!.volume
            }
            // A new player holds no media, so the source must be prepared again even when the URI
            // is unchanged, as happens after reload.
            prepareNeeded = true

            if (playerView != null) {
                playerView!!.setPlayer(player)
            }
        }

        if (player != null) {
            player!!.playWhenReady = playWhenReady
        }
        if (prepareNeeded && videoUri != null) {
            val mediaSource: MediaSource

            if (VideoABTest.isVideoCacheEnabled()) {
                mediaSource = createCachedMediaSource(videoUri!!, videoExtension)
            } else {
                mediaSource = buildMediaSource(videoUri!!, videoExtension)
            }

            if (player != null) {
                // Both reset flags are true only for non-seekable content. A seekable source
                // therefore keeps the seek made above, while live or dynamic content starts from
                // its default position.
                player!!.prepare(mediaSource, !seekable, !seekable)
            }
            prepareNeeded = false
        }
    }

    /**
     * Maps ExoPlayer state constants onto the app's enum. Any value outside the four known states
     * is reported as STATE_ERROR.
     */
    private fun toPlayBackState(exoPlayBackState: Int): VideoPlayer.PlayBackState {
        return when (exoPlayBackState) {
            Player.STATE_READY -> VideoPlayer.PlayBackState.STATE_READY
            Player.STATE_BUFFERING -> VideoPlayer.PlayBackState.STATE_BUFFERING
            Player.STATE_IDLE -> VideoPlayer.PlayBackState.STATE_IDLE
            Player.STATE_ENDED -> VideoPlayer.PlayBackState.STATE_ENDED
            else -> VideoPlayer.PlayBackState.STATE_ERROR
        }
    }

    /**
     * Saves the state the next preparePlayer needs. The position is kept only if the current
     * window exists and is seekable, otherwise it stays TIME_UNSET. For example, window 0 of a
     * one-window seekable timeline at 12000 ms saves position 12000.
     */
    private fun releasePlayer() {
        if (player != null) {
            networkReceiver.unregister(context)
            networkReceiver.removeListener(this)
            playWhenReady = player!!.playWhenReady
            volume = player!!.volume
            windowIndex = player!!.currentWindowIndex
            position = C.TIME_UNSET

            val timeline = player!!.currentTimeline

            if (timeline != null) {
                if (timeline.windowCount > windowIndex && timeline.getWindow(windowIndex, window).isSeekable) {
                    position = player!!.currentPosition
                }
            }

            player!!.release()
            // Nulling these fields is what makes the next preparePlayer build a new player and
            // logger.
            player = null
            trackSelector = null
            eventLogger = null
        }
    }

    // Interface ExoVideoPlayerAPI
    override fun setVideoUri(videoURI: Uri?, extension: String?) {
        // A new URI clears the saved position so the new media starts at its default position. If
        // a player already exists, it is prepared with the new source in place.
        videoUri = videoURI
        videoExtension = extension
        position = C.TIME_UNSET
        prepareNeeded = true

        preparePlayer()

    }

    override fun setControllerType(controllerType: ControllerType) {
        if (playerView != null) {
            playerView!!.setControllerType(controllerType)
        }
    }

    override fun prepare() {
        preparePlayer()
    }

    override fun getVideoUri(): Uri? {
        return videoUri
    }

    override fun setListener(lsnr: VideoPlayer.Listener?) {
        listener = lsnr
    }

    override fun getPlayerView(): VideoPlayerView? {
        return playerView
    }

    /**
     * Full teardown and rebuild that keeps the saved URI, position, volume and play state. The new
     * player forces a fresh prepare.
     */
    override fun reload() {
        releasePlayer()
        preparePlayer()
    }

    override fun getCurrentPosition(): Int {
        // Falls back to the last saved position when no player exists. That value may be a
        // sentinel rather than a real time.
        return player?.currentPosition?.toInt()?.run { return this } ?: position.toInt()
    }

    /**
     * Returns 0 when no player exists.
     */
    override fun getDuration(): Int {
        return player?.duration?.toInt() ?: 0
    }

    override fun getVolume(): Float {
        return player?.volume ?: volume
    }

    override fun setPlayerView(videoPlayerView: VideoPlayerView?) {
        val currentView = playerView
        // The identity check lets the same view be set again without being detached. A different
        // previous view is detached so it stops rendering this player.
        if (currentView != null && currentView !== videoPlayerView) {
            currentView.setPlayer(null)
        }
        playerView = videoPlayerView
        if (player != null && videoPlayerView != null) {
            videoPlayerView.setPlayer(player)
        }
    }

    /**
     * Reports the requested play state, so buffering while playWhenReady is true counts as
     * playing.
     */
    override fun isPlaying(): Boolean = player?.playWhenReady ?: false

    override fun onLoadingChanged(isLoading: Boolean) {
        // Do nothing.
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlayerError(e: ExoPlaybackException?) {
        // Marks the source for re-preparation on the next prepare() or play() call, which reuses
        // the existing player.
        prepareNeeded = true
        listener?.onPlaybackStateChanged(player?.playWhenReady ?: false, VideoPlayer.PlayBackState.STATE_ERROR)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        listener?.onPlaybackStateChanged(playWhenReady, toPlayBackState(playbackState))
    }

    override fun onPositionDiscontinuity(reason: Int) {
        // Do nothing.
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
        // Only the last window is checked. A null or empty timeline, or a dynamic last window,
        // counts as not seekable.
        seekable = timeline != null && timeline.windowCount > 0
                && !timeline.getWindow(timeline.windowCount - 1, window).isDynamic
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        super.onTracksChanged(trackGroups, trackSelections)
    }

    override fun pause() {
        // The player is kept. Only the flag is cleared, and play() later pushes it again through
        // preparePlayer.
        playWhenReady = false
        player?.playWhenReady = playWhenReady
    }

    override fun play() {
        playWhenReady = true
        // Recreates the player if it was released, and prepares the source if one is pending.
        preparePlayer()
    }

    override fun release() {
        releasePlayer()
    }

    override fun seekTo(positionMs: Int) {
        // Without a live player, the value is kept and applied by the next preparePlayer, provided
        // the last timeline was seekable.
        position = positionMs.toLong()
        player?.seekTo(windowIndex, position)
    }

    override fun setVolume(volume: Float) {
        this.volume = volume
        player?.volume = volume
    }

    override fun stop() {
        if (player != null) {
            // Clearing playWhenReady and seeking to the default position before releasing means
            // releasePlayer saves a paused state at the window start rather than the current
            // position.
            player!!.playWhenReady = false
            player!!.seekToDefaultPosition(windowIndex)
        }

        releasePlayer()
    }

    companion object {
        /**
         * One meter shared by every instance. It feeds adaptive track selection and the metered
         * data source factory.
         */
        private val BANDWIDTH_METER = DefaultBandwidthMeter()
    }
}
