/*
 * Groups fixed string and number codes for the live room into nested objects by topic: reward and
 * event states, notification and announcement kinds, streamer kinds, message, search, sort and
 * widget types, and names for subscribe actions, buttons and coupon download results. Nothing here
 * holds state, and every value is a compile-time constant.
 */
package com.telvilia.mobile.domain.livestream.liveroom

class LiveConstants {
    /**
     * Each value equals its own name, so it can be compared directly with text that carries the
     * same status.
     */
    object RewardsEventStatus {
        const val WAIT_PARTICIPATE = "WAIT_PARTICIPATE"
        const val PENDING_RECEIVING = "PENDING_RECEIVING"
        const val PENDING_COMMENT = "PENDING_COMMENT"
        const val RECEIVED = "RECEIVED"
        const val EXHAUSTED = "EXHAUSTED"
        const val FAIL_RECEIVE = "FAIL_RECEIVE"
    }

    object EventFlagStatus {
        /**
         * This is the only flag below zero; the other flag codes run from 0 to 5 with no gaps.
         */
        const val BEFORE_START = -1
        const val PENDING_WHITE = 0
        const val PENDING_MEGENTA = 1
        const val WON = 2
        const val CLOSED = 3
        const val SELECTING = 4
        const val NO_WON = 5
    }

    /**
     * These codes run from 0 to 3 and do not match EventFlagStatus: SELECTING is 2 here but 4
     * there, so the two sets must not be mixed.
     */
    object EventStatus {
        const val PENDING = 0
        const val RUNNING = 1
        const val SELECTING = 2
        const val ENDED = 3
    }

    /**
     * WON is 2 here, as it is in EventFlagStatus, but the other result codes have different
     * meanings at the same numbers.
     */
    object EventResultStatus {
        const val NOT_PARTICIPATED = 0
        const val LOSE = 1
        const val WON = 2
    }

    object NotificationType {
        const val WOW_CARD = "WOW_CARD"
    }

    /**
     * Companion members are reached as LiveConstants.X, without naming a nested object.
     */
    companion object {
        //공지사항 구분값
        const val ANNOUNCE_TYPE = "NOTICE"
        const val CREATOR_AS_STREAMER = "CREATOR"
        const val PROGRAM_AS_STREAMER = "PROGRAM"
        const val VENDOR_AS_STREAMER = "VENDOR"
    }

    // Status codes of the IM service
    object IMStatusCode {
        /**
         * The codes are Long values, so they compare with Long status values without any
         * conversion.
         */
        const val CODE_10000 = 10000L

        const val CODE_10001 = 10001L

        const val CODE_10002 = 10002L

        const val CODE_10003 = 10003L

        const val CODE_10004 = 10004L

    }

    object MessageType {
        const val TYPE_TEXT = "TEXT"
        const val TYPE_PHONE = "PHONE"
        const val TYPE_LINK = "LINK"
    }

    object SearchType {
        /**
         * Search types start at 1, while sort options below start at 0 for the default recommend
         * list.
         */
        const val STREAM = 1
        const val CREATOR = 2
    }

    object SortOption {
        const val DEFAULT_RECOMMEND_LIST = 0
        const val BY_ORDER = 1
        const val BY_VIEWER = 2
        const val BY_LIVE_START_TIME = 3
    }

    object WidgetType {
        /**
         * Widget codes start at 9, and no lower widget codes are defined here.
         */
        const val PERSONALIZATION_WIDGET = 9
        const val CART_PRODUCT_WIDGET = 10
    }


    object SubscribeAction {
        const val ACTION_ROOM_TOP_ALARM = "live_room_top_alarm"
        const val ACTION_ROOM_BOTTOM_VENDOR_SINGLE = "live_room_bottom_vendor_single"
    }

    object SubscribeGate {
        const val GATE_PROFILE_NAME = "profile_name"
        const val GATE_PROFILE_AVATAR = "profile_avatar"
    }

    object ButtonName {
        const val SETTING_BUTTON = "settingBtn"
        const val BOTTOM_BUTTON = "bottomBtn"
        const val SUBSCRIBE_CONFIRM_BUTTON = "subscribeConfirmBlueBtn"
        const val SUBSCRIBE_CANCEL_BUTTON = "subscribeCancelWhiteBtn"
        const val SUBSCRIBE_COUPANG_LIVE_AVATAR = "avatar"
        const val SUBSCRIBE_STREAMER_BUTTON = "subscribeCuratedStreamsBtn"
    }

    object DownloadCouponCode {
        const val NOT_ELIGIBLE_ROCKET_CLUB_STATUS = "NOT_ELIGIBLE_ROCKET_CLUB_STATUS"
        const val CHAT_FIRST_NOT_COMPLETE = "CHAT_FIRST_NOT_COMPLETE"
        const val WATCH_TIME_5_MIN_NOT_COMPLETE = "WATCH_TIME_5_MIN_NOT_COMPLETE"
        const val WATCH_TIME_10_MIN_NOT_COMPLETE = "WATCH_TIME_10_MIN_NOT_COMPLETE"
        const val WATCH_TIME_15_MIN_NOT_COMPLETE = "WATCH_TIME_15_MIN_NOT_COMPLETE"
    }
}
