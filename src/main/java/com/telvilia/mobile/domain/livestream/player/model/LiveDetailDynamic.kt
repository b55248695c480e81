/*
 * Holds the changing state of a live stream detail screen, such as follow, subscribe, like and
 * viewer data plus chat, coupon and event data, and picks events out of eventFlagList. The lookup
 * methods only read that list, while updateEventTime finds an event by id and writes new times
 * into it in place. Each method returns null when the list is null or nothing matches.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.domain.livestream.dto.EventRewardsDetail
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail
import com.telvilia.mobile.foundation.dto.DTO

data class LiveDetailDynamic (
    var hasHostChat: Boolean = false,
    var followState: Boolean = false,
    var subscribeState: Boolean = false,
    var subscribeNum: Int = 0,
    var likeNum: Long = 0,
    var viewerNum: Long = 0,
    var likeStatus: Boolean = false,
    var userReportStatus: Boolean = false,
    var subscribeStreamerState: Boolean = false,
    var enableNightSendForStreamer: Boolean = false,
    var streamerFollowState:Boolean = false,
    var streamerSubscribeState:Boolean = false,
    var enableNightSendForVendor: Boolean = false,
    val liveChatNotification: NotificationVO? = null,
    var streamerFansNum: Int = 0,
    val eventFlagList: List<EventSimpleDetail>?,
    val interactionEventFlagList: List<EventRewardsDetail>?,
    val nicknameInfo: NickNameDto? = null,
    val couponTooltipInfos: CouponToolTips? = null,
    val chatMessages: List<MessageDto>? = null,
    val couponMissions: CouponMissionDto? = null,
    var subscribeEvent: SubscribeEventDTO? = null,
    val chatGuideLine: ChatGuideLine? = null,
    val cashBackMessage: FlexBoxVO? = null,
    val productClipList: List<ClipVO>? = null,
    val bypass: LoggingItemVO? = null,
    val swipeGuide : SwipeGuide? = null,
    var programSubscribeState: Boolean = false,
    var enableNightSendForProgram: Boolean = false,
    val programSubscribeIncentiveTip: String? = ""
) :  DTO {
    /**
     * Linear search; if two events share an id, the first one in list order wins.
     */
    fun getEvent(eventId: String): EventSimpleDetail? = eventFlagList?.find { it.eventId == eventId }

    /**
     * Example with statuses [3, 0, 3, 2]: the status-2 event is returned; with [3, 0, 3] the
     * status-0 one; with [3, 3] the second status-3 event.
     */
    fun getOptimalEvent(): EventSimpleDetail? {
        return eventFlagList?.let { events ->
            // 첫 번째 우선순위: 상태가 1 또는 2인 첫 번째 이벤트
            events.find { it.eventStatus == 1 || it.eventStatus == 2 }

            // 두 번째 우선순위: 상태가 0인 첫 번째 이벤트
                ?: events.find { it.eventStatus == 0 }

            // 세 번째 우선순위: 상태가 3인 이벤트
                ?: events.lastOrNull { it.eventStatus == 3 }    // 가장 마지막 이벤트 선택
        }

    }

    // 결과 상태가 2인 첫 번째 이벤트를 뽑는다.
    fun getWinnerEvent(): EventSimpleDetail? {
        return eventFlagList?.find { it.eventResultStatus == 2 }
    }

    /**
     * Changes the event object held inside eventFlagList, so later getEvent or getOptimalEvent
     * calls see the new timestamps; an unknown id returns null and changes nothing.
     */
    fun updateEventTime(eventMsg: EventStartMessage): EventSimpleDetail? {
        return getEvent(eventMsg.eventId)?.apply {
            eventStartTimestamp = eventMsg.startTime
            eventEndTimestamp = eventMsg.endTime
        }
    }

}
