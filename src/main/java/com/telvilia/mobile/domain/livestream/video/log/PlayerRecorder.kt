package com.telvilia.mobile.domain.livestream.video.log

import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import java.util.Objects

/**
 * Video playback tracking root record.
 *
 * Collects per-video playback data in a 1:N relationship.
 * - [PlayerStatus]: Shared fields for the entire video (SDK version, etc.)
 * - [PlayerSessionHolder]: Per-video playback data (session, video, position, flags)
 *
 * One holder is maintained per viewed video index.
 */
class PlayerRecorder(
    videos: List<VideoSource>,
    playerNameVersion: String) {
    var netType: String = ""
        private set
    var netOperator: String = ""
        private set
    private var videos: List<VideoSource> = emptyList()
    private var videoIds: String
    private var videoUrls: String
    private var totalDuration: Long = 0

    /** Shared status for the entire video playback */
    val status: PlayerStatus = PlayerStatus(playerNameVersion)

    /** Map of playback data per video index: index -> holder */
    private val sessionHolders: MutableMap<Int, PlayerSessionHolder> = mutableMapOf()

    /** Currently playing video holder */
    var currentHolder: PlayerSessionHolder = PlayerSessionHolder(VideoSource.emptySource, -1)
        private set

    init {
        // equals and hashCode compare these joined strings, so two videos with ids "a" and "b"
        // give "a,b".
        videoIds = videos.joinToString(",") { sourceId(it) }
        videoUrls = videos.joinToString(",") { sourceUrl(it) }
        totalDuration = videos.sumOf { it.timestamp }
        initHolder(videos, 0)
    }

    private fun initHolder(list: List<VideoSource>, startIndex: Int) {
        // With an empty list, the existing holders and the current holder are left unchanged.
        if (list.isNotEmpty()) {
            // A negative start index becomes 0, and an index past the end gets a holder for the
            // empty source.
            val i = startIndex.coerceAtLeast(0)
            val v = list.getOrNull(i) ?: VideoSource.emptySource
            // Every earlier holder is dropped, so only the new current holder remains in the map.
            sessionHolders.clear()
            currentHolder = PlayerSessionHolder(v, i)
            sessionHolders[i] = currentHolder
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is PlayerRecorder) {
            (videoIds == other.videoIds && videoUrls == other.videoUrls)
        } else {
            // Any object that is not a recorder is compared by identity.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(videoIds, videoUrls)
    }

    /**
     * Gets or creates a playback data holder for the given video index.
     * If one already exists, returns the existing playback data; otherwise, creates a new one.
     */
    fun getOrCreateHolder(index: Int): PlayerSessionHolder {
        var holder = sessionHolders[index]
        if (holder == null) {
            val video = videos.getOrNull(index) ?: VideoSource.emptySource
            // The new holder is forked from the current one, so it keeps that session id and opens
            // a session timed from now.
            holder = currentHolder.forkFor(video, index)
            sessionHolders[index] = holder
        }
        return holder
    }

    /**
     * Switches the current video to the given index.
     * Copies sessionId from the existing session holder and inherits it to a new holder.
     *
     * @param index New video index
     * @return Whether the current video has changed
     */
    fun selectIndex(index: Int): Boolean {
        val i1 = currentHolder
        // Only the index decides a switch, so selecting the current index returns false and
        // changes nothing.
        val switched  = i1.getIndex() != index
        if (switched) {
            currentHolder = getOrCreateHolder(index)
            // preserve sessionId if the selected holder differs from previous
            if (currentHolder != i1) {
                currentHolder.syncSessionFrom(i1)
            }
        }
        return switched
    }

    /**
     * Updates the video list.
     * If the currently playing video is found in the new list, switches to that position.
     * Otherwise, switches to index 0.
     *
     * @param vs New video list
     * @return Whether the currently playing video has changed
     */
    fun updateVideos(vs: List<VideoSource>): Boolean {
        val s = vs.joinToString(",") { videoId(it) }
        val s1 = vs.joinToString(",") { videoUrlOrEmpty(it) }
        val j = vs.sumOf { it.timestamp }
        // Only the joined titles decide a change: reordered titles count as a change, but new ids
        // with the same titles do not.
        val changed = s1 != videoUrls
        videos = vs
        videoIds = s
        videoUrls = s1
        totalDuration = j

        if (changed) {
            // check if current video is found in the new list
            val s2 = currentHolder.getVideo().title
            // The current video is matched by title, and if none matches the holder restarts at
            // index 0.
            val index = vs.indexOfFirst { s2 == it.title }
            val i = if (index >= 0) index else 0
            initHolder(vs, i)
        }
        return changed
    }

    fun setNetwork( netType: String, netOperator: String): Boolean {
        // Both values are stored and true is returned only when either one differs from the stored
        // pair.
        val b = !(this.netType == netType && this.netOperator == netOperator)
        if (b) {
            this.netType = netType
            this.netOperator = netOperator
        }
        return b
    }

    companion object {

        /** Weblog business type for video */
        const val WEBLOG_BUSINESS_TYPE = "VideoAds"

        /** Weblog business type for floating video */
        const val WEBLOG_BUSINESS_TYPE_FLOATING = "VideoFloating"

        private fun videoUrlOrEmpty(video: VideoSource): CharSequence = video.title ?: ""

        private fun videoId(v: VideoSource): CharSequence =
            v.sourceId

        private fun sourceId(v: VideoSource): CharSequence =
            v.sourceId

        private fun sourceUrl(v: VideoSource): CharSequence =
            v.title ?: ""
    }
}
