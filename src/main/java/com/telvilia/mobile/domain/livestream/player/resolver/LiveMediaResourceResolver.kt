/*
 * Supplies a playable live-stream URL for a MediaSourceContext and fetches a fresh one only when
 * needed. A context whose URL is present and not expired goes straight back to the caller.
 * Otherwise the room's play URL is requested and written into the same context before it is
 * returned. The callback gets null when there is no room id or the request fails.
 */
package com.telvilia.mobile.domain.livestream.player.resolver

import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.model.PlayUrlInfo
import com.telvilia.mobile.domain.livestream.player.model.selectPlayUrl
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback
import com.telvilia.mobile.domain.livestream.playersdk.mediaresource.IMediaResourceResolver
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils

class LiveMediaResourceResolver : IMediaResourceResolver<MediaSourceContext> {

    companion object {
        const val tag = "LiveMediaResourceResolver"
    }

    override fun resolve(mediaSourceContext: MediaSourceContext, callback: IMediaResourceResolver.Callback) {

        if (!mediaSourceContext.hasUrl() || PlayUrlUtils.isUrlExpired(mediaSourceContext.url)) {
            val liveRoomId = mediaSourceContext.sourceId
            val streamerId = mediaSourceContext.streamerId
            // An expired URL without a room id also resolves to null, because there is nothing to
            // fetch a new one with.
            if (liveRoomId == null) {
                callback.mediaResourceResolved(null)
                return
            }

            // A missing streamerId is sent as an empty string, so only the room id is required.
            PlayerFramework.getInteractor().getLivePlayUrl(streamerId
                    ?: "", liveRoomId, object : NetEngineCallback<PlayUrlInfo> {
                override fun onResponse(response: PlayUrlInfo) {
                    mediaSourceContext.url = selectPlayUrl(response)
                    // playState is overwritten from the response's hasStreaming, so the caller
                    // receives the stream state together with the new URL.
                    mediaSourceContext.playState = response.hasStreaming
                    callback.mediaResourceResolved(mediaSourceContext)
                }

                override fun onError(throwable: Any?) {
                    callback.mediaResourceResolved(null)
                }
            })

        } else {
            callback.mediaResourceResolved(mediaSourceContext)
        }
    }
}
