/*
 * Launches video playback from a deep link. accepts admits a URI that has a videoUrl, or one that
 * has both an id and a type. handleUri logs the full URI and copies nine query parameters into
 * fields. handleContext then initializes the app and the player, fills a freshly provided
 * VideoRemoteIntentBuilder from those fields and starts it from the enclosing Activity. Because
 * the fields carry the state between the two calls, handleUri must run first.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.livestream.common.deeplink.VideoRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.livestream.clog.CLog
import javax.inject.Provider

// Query parameters: id, type, title, author, videoUrl, coverUrl, logPage, logEvent, businessType
@Suppress("Unused", "unused")
class VideoSchemeHandler constructor(
    private val videoRemoteIntentBuilderProvider: Provider<VideoRemoteIntentBuilder>
) : SchemeAction() {
    private var id: String = ""
    private var type: String = ""
    private var title: String = ""
    private var author: String = ""
    private var videoUrl: String = ""
    private var coverUrl: String = ""
    /**
     * Unlike the other fields, which store a missing parameter as an empty string, logPage and
     * logEvent stay null when it is absent and are passed to the builder as null.
     */
    private var logPage: String? = null
    private var logEvent: String? = null
    private var businessType: String = ""

    // An empty type maps to 0, any other type to 5
    private fun mapTypeToCode(type: String): Int {
        val code = if (type.isEmpty()) 0 else 5

        return code
    }


    /**
     * For example ?videoUrl=x is accepted whatever id and type are, ?id=7&type=x is accepted, and
     * ?id=7 alone is rejected.
     */
    override fun accepts(uri: Uri?): Boolean =
        if (!uri?.getQueryParameter("videoUrl").isNullOrEmpty())
            true
        else if (!uri?.getQueryParameter("id").isNullOrEmpty() &&
            !uri?.getQueryParameter("type").isNullOrEmpty()
        )
            true
        else
            false

    override fun handleUri(uri: Uri?) {
        val encodedQuery = uri.toString()
        CLog.e("VideoSchemeHandler", "handle deep link $encodedQuery")
        id = SchemeUtil.getQueryParameter2(encodedQuery, "id").orEmpty()
        type = SchemeUtil.getQueryParameter2(encodedQuery, "type").orEmpty()
        title = SchemeUtil.getQueryParameter2(encodedQuery, "title").orEmpty()
        author = SchemeUtil.getQueryParameter2(encodedQuery, "author").orEmpty()
        videoUrl = SchemeUtil.getQueryParameter2(encodedQuery, "videoUrl").orEmpty()
        coverUrl = SchemeUtil.getQueryParameter2(encodedQuery, "coverUrl").orEmpty()
        logPage = SchemeUtil.getQueryParameter2(encodedQuery, "logPage")
        logEvent = SchemeUtil.getQueryParameter2(encodedQuery, "logEvent")
        businessType = SchemeUtil.getQueryParameter2(encodedQuery, "businessType").orEmpty()
    }

    override fun handleContext(context: Context?) {
        if (context != null) {
            LiveInitializer.ensureAppInit(context)
            // Player SDK setup runs whenever the context is non-null, before the Activity lookup,
            // so it still happens when no Activity is found and nothing is launched.
            LiveInitializer.ensurePlayerSdkInit(context, false)
        }
        // Without an Activity the method returns before any builder is obtained.
        val act = ActivityUtil.findActivity(context) ?: return
        // The builder gets this numeric code, not the raw type string, so every non-empty type
        // value reaches it as the same code 5.
        val typeCode = mapTypeToCode(type)

        if (context != null) {
            val builder = videoRemoteIntentBuilderProvider.get()
            builder.id(id)
            builder.type(typeCode)
            builder.title(title)
            builder.author(author)
            builder.videoUrl(videoUrl)
            builder.coverUrl(coverUrl)
            builder.logPage(logPage)
            builder.logEvent(logEvent)
            builder.businessType(businessType)
            builder.start(act)
        }
    }
}
