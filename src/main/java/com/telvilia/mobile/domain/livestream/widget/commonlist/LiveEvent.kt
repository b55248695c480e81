/*
 * Holds string keys shared by live-stream code: event names, plus the ids, subscribe states and
 * night-push flags that go with them.
 */
package com.telvilia.mobile.domain.livestream.widget.commonlist

class LiveEvent {
    companion object {
        const val IS_SUBSCRIBE = "IS_SUBSCRIBE"
        const val IS_FOLLOW = "IS_FOLLOW"
        /**
         * The value differs from the constant's name, and any comparison sees the value.
         */
        const val OPERATE_COUPANG_LIVE_TOOLTIP = "CLICK_COUPANG_LIVE_TOOLTIP"
        const val CLICK_LIVE_ROOM_HOME_BACK = "CLICK_LIVE_ROOM_HOME_BACK"

        const val LIVE_SUBSCRIBE_SWITCH = "LIVE_SUBSCRIBE_SWITCH"
        const val LIVE_BATCH_ID = "LIVE_BATCH_ID"
        const val PROGRAM_ID = "PROGRAM_ID"
        const val STREAMER_ID = "STREAMER_ID"

        const val PROGRAM_SUBSCRIBE_STATUS = "PROGRAM_SUBSCRIBE_STATUS"
        const val STREAMER_SUBSCRIBE_STATUS = "STREAMER_SUBSCRIBE_STATUS"
        const val PROGRAM_ALLOW_NIGHT_PUSH = "PROGRAM_ALLOW_NIGHT_PUSH"
        const val STREAMER_ALLOW_NIGHT_PUSH = "STREAMER_ALLOW_NIGHT_PUSH"
    }
}
