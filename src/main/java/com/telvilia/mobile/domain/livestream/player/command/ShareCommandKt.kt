/*
 * Builds ShareVO objects for each share target: live rooms, streamers, programs, the program list
 * and campaigns. Most of these go through buildShareVo, which puts the same id, pType and source
 * into both an app scheme and a web link. The callers then add the share text, taken from a
 * localized template, and optionally a content id and thumbnail. Campaign shares assemble their
 * ShareVO directly and use the invite code in every id slot.
 */
@file:JvmName("ShareCommandKt")

package com.telvilia.mobile.domain.livestream.player.command

import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.util.getLocalizedString

/**
 * 리브 공유 정보 생성
 *
 * @param detail 리브 정보
 * @return 리브 공유 정보
 */
fun createLiveDetailShare(detail: LiveDetail, type : String = "live") = detail
        .run {
            // liveRoomBatchId fills id, roomId and contentId alike. type defaults to "live" but
            // can be overridden.
            buildShareVo(
                id = liveRoomBatchId,
                pType = type,
                roomId = liveRoomBatchId,
                source = "sharedLink"
            )
                .apply {
                    contentId = liveRoomBatchId
                    text = getLocalizedString(R.string.share_template_live).format(detail.title)
                    thumbnail = coverImage
                }
        }

fun createStreamerShare(roomId: String, streamerUserId: String, streamerName: String) =
    buildShareVo(
        id = streamerUserId, pType = "streamer",
        roomId = roomId,
        source = "sharedLink"
    )
        .apply {
            text = getLocalizedString(R.string.share_template_streamer).format(streamerName)
        }

/**
 * The id and roomId are empty, so the generated links carry empty id values.
 */
fun createProgramListShare() = buildShareVo(
    id = "", pType = "programList",
    roomId = "",
    source = "sharedLink"
)
    .apply {
        text = getLocalizedString(R.string.share_template_program_list)
    }

fun createProgramShare(roomId: String, streamerUserId: String, streamerName: String) =
    buildShareVo(
        id = streamerUserId, pType = "program",
        roomId = roomId,
        source = "sharedLink"
    )
        .apply {
            text = getLocalizedString(R.string.share_template_streamer).format(streamerName)
        }

/**
 * 캠페인 공유 정보 생성
 *
 * @param inviteCode 캠페인 초대 코드
 * @param title 캠페인 제목
 * @return 캠페인 공유 정보
 */
fun createCampaignShare(inviteCode: String, title: String?) =
    "https://link.shop.example/nt/LIVECO?pageKey=$inviteCode&pType=campaign&source=sharedLink&inviteCode=$inviteCode".let { webUrl ->
        ShareVO().apply {
            this.title = ""
            text = title
            description = ""
            url = webUrl
            this.webUrl = webUrl

            param = "id=$inviteCode&roomId=$inviteCode"
            scheme = "shopapp://livestream?id=$inviteCode&pType=campaign&source=sharedLink&inviteCode=$inviteCode"
            contentType = ShareVO.ContentType.LIVE
        }
    }

fun createLiveShare(roomId: String) =
    buildShareVo(
        id = roomId,
        pType = "live",
        roomId = roomId,
        source = "sharedLink"
    )
        .apply {
            // The live template is formatted with an empty string because no title is available
            // here. The thumbnail is left empty.
            text = getLocalizedString(R.string.share_template_live).format("")
            contentId=roomId
            thumbnail=""
        }

/**
 * roomId appears only in the scheme and param. The web link keys the page by id instead. Values
 * are inserted as given, with no encoding.
 */
private fun buildShareVo(
    id: String, pType: String,
    roomId: String,
    source: String
) = "shopapp://livestream?id=$id&pType=$pType&roomId=$roomId&source=$source".let { scheme ->
    "https://link.shop.example/nt/LIVECO?pageKey=$id&pType=$pType&source=$source".let { webUrl ->
        ShareVO().apply {
            title = ""
            description = ""
            url = webUrl
            this.webUrl =webUrl

            param = "id=$id&pType=$pType&roomId=$roomId"
            this.scheme = scheme
            contentType = ShareVO.ContentType.LIVE

        }
    }
}
