/*
 * Builds the STREAMER_DETAIL deep link intent from six values, each set through a chained setter
 * that returns the builder. onPutExtras writes all six under fixed keys on every call, so unset
 * values still reach the intent as their defaults. Only the streamer user id can be null, while
 * the others have non-null defaults that the receiver gets when nothing was set.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo
import com.telvilia.mobile.domain.livestream.common.deeplink.StreamerDetailRemoteIntentBuilder

class StreamerDetailRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<StreamerDetailRemoteIntentBuilder>(LivestreamIntentLinkInfo.STREAMER_DETAIL.deepLink),
    StreamerDetailRemoteIntentBuilder {

    /**
     * The only nullable field. When it is unset, streamerUserId is written with a null value
     * rather than being omitted.
     */
    private var streamerUserId :String? = null
    private var roomId = ""
    /**
     * Defaults to -1, which differs from LiveRoomRemoteIntentBuilderImpl where liveType defaults
     * to 0. The receiver gets -1 whenever liveType() was not called.
     */
    private var liveType = -1
    private var previousPage = ""
    private var streamerType = ""
    private var source = ""

    override fun streamerUserId(streamerUserId: String?): StreamerDetailRemoteIntentBuilderImpl {
        this.streamerUserId = streamerUserId
        return this
    }

    override fun roomId(roomId: String): StreamerDetailRemoteIntentBuilderImpl {
        this.roomId = roomId
        return this
    }

    override fun liveType(liveType: Int): StreamerDetailRemoteIntentBuilderImpl {
        this.liveType = liveType
        return this
    }

    /**
     * The parameter is named pageName, but the value is stored and sent as previousPage.
     */
    override fun previousPage(pageName: String): StreamerDetailRemoteIntentBuilderImpl {
        this.previousPage = pageName
        return this
    }

    override fun streamerType(streamerType: String): StreamerDetailRemoteIntentBuilderImpl {
        this.streamerType = streamerType
        return this
    }

    override fun source(source: String): StreamerDetailRemoteIntentBuilderImpl {
        this.source = source
        return this
    }

    override fun onPutExtras(intent: Intent) {
        // Keys mix naming styles, with room_id alongside camelCase names, so each must match what
        // the receiving screen reads exactly.
        intent.putExtra("streamerUserId", streamerUserId)
        intent.putExtra("room_id", roomId)
        intent.putExtra("liveType", liveType)
        intent.putExtra("previousPage", previousPage)
        intent.putExtra("streamerType", streamerType)
        intent.putExtra("source", source)
    }
}
