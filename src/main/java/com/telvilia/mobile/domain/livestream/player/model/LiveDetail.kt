/*
 * Holds the details of one live stream room as a single immutable data class marked as a DTO, with
 * one helper method that decides whether a given streamer id owns the room.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.domain.livestream.dto.CampaignDTO
import com.telvilia.mobile.foundation.dto.DTO

import java.util.LinkedHashMap

/**
 * Seven fields have no default and must be passed in, including liveRealStartTime, reportEntity
 * and the nullable announceTitleList and activityEvent; every other field falls back to an empty
 * string, zero, false or null.
 */
data class LiveDetail(
    val attachments: Long = 0L,
    val showVendorSubscribe: Boolean = false,
    val streamerUserId: String = "",
    val streamerUserName: String = "",
    val streamerAvator: String = "",
    val liveRoomBatchId: String = "",
    val liveBroadcastCategory: Int,
    val title: String = "",
    val feedType: Int,
    val isShortForm: Boolean = false,
    val shortFormDesc: String? = null,
    val popupTimeAfterEnterRoom: Long?= null,
    val coverImage: String = "",
    val liveRealStartTime: Long,
    val playUrl: String = "",
    val reportEntity:  LinkedHashMap<String, String>,
    val vendorLiveStreamer: VendorDetail? = null,
    val liveProgram: programDetail? = null,
    val checkoutProductUrl: String = "",
    val hasStreaming: Int,
    val promptMessage: String? = null,
    val promptInterval: Int = 0,
    val handleShowed: Boolean = false,
    val videoSecondNum: Long = 0L,
    val imageSprite: ImageSpriteDto? = null,
    val announceTitleList: List<AnnounceTitleDTO>?,
    val liveMusicCopyright: LiveMusicCopyrightDTO? = null,
    val liveVideoToolCopyright: LiveVideoToolCopyrightDTO? = null,
    val liveBuyboxWinnerType: String? = null,
    val activityEvent: CampaignDTO?,
    val externalSource: Boolean = false,
    val buyboxType: Int = 0,
    val videoWidth: Int = 0,
    val videoHeight: Int = 0

): DTO
{
    fun isCreator(streamerId: String):Boolean{
        // This check runs before the id comparison, so a matching id still yields false here: with
        // streamerUserId "a1", a null vendorLiveStreamer and showVendorSubscribe true,
        // isCreator("a1") returns false.
        return if(this.vendorLiveStreamer == null && this.showVendorSubscribe ) false
        else streamerId == this.streamerUserId
    }
}
