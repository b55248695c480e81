/*
 * Builds ad-video logging contexts from three kinds of ad data. Each factory pulls the ad id,
 * event id, view and landing types, impression URL and duration from its own data shape, and puts
 * in empty strings, zero or defaults where values are missing. The result extends VideoContext
 * with these ad fields. Its equality and hash use only the video id, title, impression URL and ad
 * event id, so two contexts built from different sources match when those four agree.
 */
package com.telvilia.mobile.domain.livestream.log.bpva

import android.view.View
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.CmgVideoWrapper
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import java.util.Objects

class BpvaVideoContext(
    video: VideoSource,
    pageName: String,
    businessType: String,
    referrer: String?,
    val viewType: String,
    val landingType: String,
    val adsId: String,
    val adsEventId: String,
    val viewUrl: String,
): VideoContext(video, pageName, businessType, referrer) {

    companion object {
        /**
         * Widget ad data keeps its values in an untyped asset map, so each one is read by key and
         * turned into a string; the business type here is always the default.
         */
        fun fromWidgetEntity(v: View, data: BpvaWidgetEntity, video: VideoSource?): BpvaVideoContext {
            val type = data.viewType.toString()
            val assetMap = data.mainCreative.assetMap ?: emptyMap<String, Any>()
            val adsId = assetMap["adId"]?.toString() ?: ""
            val adsEventId = data.mainCreative.logging?.adzerkLog?.eventId ?: ""
            val landingType = assetMap["landingType"]?.toString() ?: ""
            // The duration string is parsed leniently: "15000" gives 15000, while a missing or
            // non-numeric value gives 0.
            val videoDuration = assetMap["videoDuration"]?.toString()?.toLongOrNull() ?: 0L
            // A non-empty source type wins; otherwise the class name of the activity found from
            // the view is used, and "SRP" only when no activity is found.
            val pageName = data.mainCreative.loggingVO?.sourceType?.takeIf { it.isNotEmpty() }
                ?: v.findActivity()?.javaClass?.simpleName ?: "SRP"
            val viewUrl = data.mainImpressionUrl ?: ""

            return BpvaVideoContext(
                video = video ?: VideoSource.EMPTY,
                pageName = pageName,
                businessType = DEFAULT_BUSINESS_TYPE,
                referrer = null,
                viewType = type,
                landingType = landingType,
                adsId = adsId,
                adsEventId = adsEventId,
                viewUrl = viewUrl,
            ).apply {
                // Duration is set after construction because it is not a constructor parameter of
                // this class.
                duration = videoDuration
            }
        }

        fun fromVideoLinkEntity(v: View, data: VideoLinkEntity, video: VideoSource?): BpvaVideoContext {
            val type = data.viewType.toString()
            val adsId = data.video?.adId ?: ""
            val adsEventId = data.loggingVO?.adzerkLog?.eventId ?: ""
            val landingType = data.video?.landingType ?: ""
            // Unlike the CMG factory, a zero duration from the link entity is kept; only a null
            // one falls back to the source's timestamp, then to 0.
            val videoDuration = data.video?.videoDuration ?: video?.timestamp ?: 0L
            val pageName = data.loggingVO?.sourceType?.takeIf { it.isNotEmpty() }
                ?: v.findActivity()?.javaClass?.simpleName ?: "SRP"
            // A null or empty business type becomes "VideoAds".
            val businessType = data.video?.businessType.takeIf { it?.isNotEmpty() == true } ?: DEFAULT_BUSINESS_TYPE
            val viewUrl = data.mainImpressionUrl ?: ""

            return BpvaVideoContext(
                video = video ?: VideoSource.EMPTY,
                pageName = pageName,
                businessType = businessType,
                referrer = null,
                viewType = type,
                landingType = landingType,
                adsId = adsId,
                adsEventId = adsEventId,
                viewUrl = viewUrl,
            ).apply {
                duration = videoDuration
            }
        }

        fun fromCmgVideoWrapper(v: View, data: CmgVideoWrapper, video: VideoSource?): BpvaVideoContext {
            // A non-null source type is used here even when empty, since there is no emptiness
            // check as in the other two factories.
            val pageName = data.video.sourceType ?: v.findActivity()?.javaClass?.simpleName ?: "SRP"
            val businessType = (data.video.businessType ?: "").ifEmpty { DEFAULT_BUSINESS_TYPE }
            val type = data.video.viewType ?: ""
            val landingType = data.video.landingType ?: ""
            val adsId = data.video.adId ?: ""
            val adsEventId = data.video.adsEventId ?: ""
            val viewUrl = data.video.mainImpressionUrl ?: ""
            // Non-positive durations fall back to the source's timestamp
            val videoDuration = data.video.videoDuration?.takeIf { it > 0L } ?: video?.timestamp ?: 0L

            return BpvaVideoContext(
                video = video ?: VideoSource.EMPTY,
                pageName = pageName,
                businessType = businessType,
                referrer = null,
                viewType = type,
                landingType = landingType,
                adsId = adsId,
                adsEventId = adsEventId,
                viewUrl = viewUrl,
            ).apply {
                duration = videoDuration
            }
        }

        const val DEFAULT_BUSINESS_TYPE = "VideoAds"
    }

    /**
     * Computed once when the object is created, from the same four fields that equals compares, so
     * equal contexts hash alike.
     */
    private val hash = Objects.hash(videoId, title, viewUrl, adsEventId)

    override fun getContentHash(): Int {
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (other is BpvaVideoContext) {
            return this.videoId == other.videoId &&
                this.title == other.title &&
                this.viewUrl == other.viewUrl &&
                this.adsEventId == other.adsEventId
        }
        // Comparison with anything that is not this class is left to the parent's equality.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return getContentHash()
    }
}
