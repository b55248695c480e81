/*
 * Wraps a VideoSource with page, business and referrer details for play logging, and identifies a
 * video by its id and title.
 */
package com.telvilia.mobile.domain.livestream.log.video

import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import java.util.Objects

internal open class VideoContext(
    video: VideoSource,
    val pageName: String,
    val businessType: String,
    val referrer: String?,
    ) {
    val source: VideoSource = video
    val videoId: String = video.sourceId
    val title = video.title ?: ""
    /**
     * Computed once at construction from id and title; hashCode returns it, matching equals on the
     * same two fields.
     */
    open val contentHash = Objects.hash(videoId, title)
    var duration: Long = 0

    override fun equals(other: Any?): Boolean =
        if (other is VideoContext) videoId == other.videoId && title == other.title
        else super.equals(other)

    override fun hashCode(): Int = contentHash
}
