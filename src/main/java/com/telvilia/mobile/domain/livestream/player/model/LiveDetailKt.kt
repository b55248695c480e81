/*
 * LiveDetail extensions that pick a stream URL, expose chat bubble words and read the first banner
 * picture.
 */
package com.telvilia.mobile.domain.livestream.player.model

import android.text.TextUtils

/**
 * Tries HTTP first, then RTMP, then HLS, and returns "" when none is set.
 */
fun LiveDetail.pickPullUrl(): String {
    return if (!TextUtils.isEmpty(httpPullUrl)) {
        httpPullUrl
    } else if (!TextUtils.isEmpty(rtmpPullUrl)) {
        rtmpPullUrl
    } else {
        hlsPullUrl ?: ""
    }
}

val LiveDetail.chatWords: List<String>?
    get() {
        return chatBubbles?.words
    }

fun LiveDetail.getFirstBannerPic() : String {
    return try { bannerList.firstOrNull()?.bannerPic ?: "" } catch (e: Exception) { "" }
}
