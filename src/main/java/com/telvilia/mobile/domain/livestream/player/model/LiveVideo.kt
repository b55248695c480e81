package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 直播视频信息
 */
data class LiveVideo(
    override val feedId: Long = 0L,
    override val feedType: Int = 0,
    override val playUrl: String = "",
    override val snapshotUrl: String? = null,
    override val liveRoomBatchId: Long = 0L,
    
    val coverUrl: String = "",
    val title: String = "",
    val streamerUserId: Long = 0L,
    var recProductId: Long = 0L,
    val recVendorItemId: Long = 0L,
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,
    val isShortForm: Boolean = false
) : FeedVideo, DTO
