/*
 * Collects the data for opening a video screen through chained setters and turns it into Intent
 * extras. Each setter stores one value and returns the same builder, so calls can come in any
 * order, and a later call to the same setter overwrites the earlier value. configureIntent then
 * copies every stored value onto the Intent it is given.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo
import com.telvilia.mobile.domain.livestream.common.deeplink.VideoRemoteIntentBuilder

/**
 * The video deep link from LivestreamIntentLinkInfo is passed to the base builder, and this class
 * adds only the extras.
 */
internal class VideoRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<VideoRemoteIntentBuilder>(
    LivestreamIntentLinkInfo.VIDEO.deepLink
), VideoRemoteIntentBuilder {
    /**
     * Unset string fields stay empty and type stays 0, and configureIntent still writes them, so
     * the receiver always finds these keys.
     */
    private var id: String = ""
    private var coverUrl: String = ""
    private var title: String = ""
    private var author: String = ""
    private var videoUrl: String = ""
    private var type: Int = 0
    private var businessType: String = ""
    /**
     * The two log values are nullable, unlike the other fields, so configureIntent can leave their
     * keys out entirely.
     */
    private var logEvent: String? = null
    private var logPage: String? = null

    override fun id(id: String): VideoRemoteIntentBuilderImpl {
        this.id = id
        return this
    }

    override fun coverUrl(coverUrl: String): VideoRemoteIntentBuilderImpl {
        this.coverUrl = coverUrl
        return this
    }

    override fun title(title: String): VideoRemoteIntentBuilderImpl {
        this.title = title
        return this
    }

    override fun author(author: String): VideoRemoteIntentBuilderImpl {
        this.author = author
        return this
    }

    override fun videoUrl(videoUrl: String): VideoRemoteIntentBuilderImpl {
        this.videoUrl = videoUrl
        return this
    }

    override fun businessType(business: String): VideoRemoteIntentBuilderImpl {
        this.businessType = business
        return this
    }

    override fun type(type: Int): VideoRemoteIntentBuilderImpl {
        this.type = type
        return this
    }

    override fun logEvent(logEvent: String?): VideoRemoteIntentBuilderImpl {
        this.logEvent = logEvent
        return this
    }

    override fun logPage(logPage: String?): VideoRemoteIntentBuilderImpl {
        this.logPage = logPage
        return this
    }

    override fun configureIntent(intent: Intent) {
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        intent.putExtra("title", title)
        intent.putExtra("title", title)
        intent.putExtra("author", author)
        intent.putExtra("videoUrl", videoUrl)
        intent.putExtra("coverUrl", coverUrl)
        intent.putExtra("businessType", businessType)
        logEvent?.let { intent.putExtra("logEvent", it) }
        logPage?.let { intent.putExtra("logPage", it) }
    }
}
