/*
 * Live room payload where every field has a default except bannerList, which must be passed
 * explicitly but may be null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class LiveRoomInfo(
    val title: String? = null,
    val liveType: Int = 0,
    val streamerUserId: String? = null,
    val videoUrl: String? = null,
    val hlsPullUrl: String? = null,
    val httpPullUrl: String? = null,
    val rtmpPullUrl: String? = null,
    val bannerList: List<BannerPic>?
): DTO
