@file:JvmName("PlayUrlInfoKt")

package com.telvilia.mobile.domain.livestream.player.model

import android.text.TextUtils

// Prefers the HTTP pull URL, then RTMP, then HLS.
fun PlayUrlInfo.selectPlayUrl(): String =
    when {
        // An empty or null URL falls through; HLS is returned even when empty.
        !TextUtils.isEmpty(httpPullUrl) -> httpPullUrl
        !TextUtils.isEmpty(rtmpPullUrl) -> rtmpPullUrl
        else -> hlsPullUrl ?: ""
    }
