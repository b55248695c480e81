/*
 * Holds the request paths and hosts for the live-stream network layer as compile-time string
 * constants in a companion object, so callers read them as LiveUrlConstants.NAME without an
 * instance. Most values are relative paths under the same /modular/v1/endpoints/ prefix and need a
 * host put in front before a request can be made. A few are full URLs, and three are bare hosts.
 * Several contain brace placeholders that the caller must replace first, and one ends in an open
 * query parameter that the caller completes. No state is kept and no call order is needed.
 */
package com.telvilia.mobile.domain.livestream.network

/**
 * The class declares no members of its own. Every value lives in the companion object, so creating
 * an instance gives access to nothing extra.
 */
class LiveUrlConstants {
    /**
     * Each member is a const val, so its string is inlined at compile time into every place that
     * reads it. A caller therefore sees a changed value only after it is compiled again.
     */
    companion object {
        /**
         * This is a relative path: the leading slash means it must be joined to a host before use.
         * The number after endpoints/ is plain path text and is not parsed anywhere here.
         */
        const val LIVE_CALENDAR = "/modular/v1/endpoints/11071/api/preview/get-preview-calendar"
        const val LIVE_HOME_FOLLOW = "/modular/v1/endpoints/11072/api/preview/get-preview-page"
        const val FOLLOW_TOP_CONTENT = "/modular/v1/endpoints/12667/api/preview/top-content"
        /**
         * This pairs with UNSUBSCRIBE_LIVE_STREAM below. The two differ in both the endpoint
         * number and the last segment, so swapping one constant for the other changes the action
         * requested.
         */
        const val SUBSCRIBE_LIVE_STREAM = "/modular/v1/endpoints/10110/api/live-room-batch/subscribe-live-stream"
        const val UNSUBSCRIBE_LIVE_STREAM = "/modular/v1/endpoints/10111/api/live-room-batch/unsubscribe-live-stream"
        const val VIDEO_FEEDS_LIVE = "/modular/v1/endpoints/12534/api/v3/swipe/liveFeeds"
        const val LIVE_HOME_MAIN = "/modular/v1/endpoints/10040/api/v1/viewer/live-home"
        /**
         * It shares the viewer/live-home tail with LIVE_HOME_MAIN but sits under v2 with a
         * different endpoint number. Because they are separate constants, a caller picks one of
         * the two per request.
         */
        const val LIVE_HOME_MAIN_NEW = "/modular/v1/endpoints/11068/api/v2/viewer/live-home"
        const val LIVE_ROOM_COUPON_TOOL_TIPS = "/modular/v1/endpoints/11059/api/v1/live-room/coupon-tooltip-info"
        const val LIVE_QUERY_MARKETING_PUSH = "/modular/v1/endpoints/1257164/api/push-notification/get-push-config"
        const val LIVE_HOME_SPECIAL = "/modular/v1/endpoints/11065/api/v1/viewer/exclusive"
        const val SHORT_FORM_HOME_LIST = "/modular/v1/endpoints/12353/api/v1/video/short-form-list"
        const val LIVE_ROOM_LIKE = "/modular/v1/endpoints/12533/api/v1/live-room/praise"
        const val LIVE_PRODUCT_DETAIL = "/modular/v1/endpoints/11020/api/v1/viewer/product/getImageList"
        const val LIVE_FOLLOW_FEED = "/modular/v1/endpoints/10039/api/v1/viewer/follow/new/check"
        const val LIVE_HOME_FOLLOW_LIST = "/modular/v1/endpoints/10052/api/v1/viewer/follow/list"
        const val LIVE_EVENT_PRODUCT_LIST = "/modular/v1/endpoints/125729/api/v3/viewer/live-room/event/products"
        /**
         * The name is lower-case, but this is an ordinary constant like the rest. It pairs with
         * close_night_push, and the two paths differ only in their endpoint number and their
         * enable/disable segment.
         */
        const val open_night_push = "/modular/v1/endpoints/10123/api/v1/enable-night-send"
        const val close_night_push = "/modular/v1/endpoints/10124/api/v1/disable-night-send"
        const val PRODUCT_SUBSCRIBE = "/modular/v1/endpoints/11028/api/v1/viewer/product/subscribe-product"
        const val NICKNAME_SET_URL = "/modular/v1/endpoints/10090/api/v1/viewer/setNickname"
        const val LIVE_ROOM_COUPON_LIST_NEW = "/modular/v1/endpoints/10108/api/v1/viewer/live-room/coupons-new"
        const val VENDOR_CHAT_LIST = "/modular/v1/endpoints/12592/api/v1/im/host/chat/list"
        const val COUPANG_PICK_DETAIL_PAGE = "/modular/v1/endpoints/125717/api/pick-live/get-calendar-page"
        /**
         * This template has three brace placeholders, productId, itemId and vendorItemId, which
         * the caller must replace. For productId 1, itemId 2 and vendorItemId 3 the path ends
         * .../products/1/items/2/vendor-items/3/overlay. Unlike the :long templates further down,
         * these tokens have no suffix, so a replace looking for {productId:long} does not match
         * here.
         */
        const val FLOAT_VIDEO = "/modular/v1/endpoints/12631/api/v1/sdp/products/{productId}/items/{itemId}/vendor-items/{vendorItemId}/overlay"
        //라이브 상품 수량 확인
        const val LIVE_HANDLE_BAR_QUANTITY_BASE = "/modular/v1/endpoints/10086/sdp/v1/modules/products/{productId:long}/vendor-items/{vendorItemId:long}/quantity-info-with-item?quantity="
        const val NOTICE_DETAIL = "/modular/v1/endpoints/11013/api/v1/viewer/live-room-batch/preview/detail"
        const val LIVE_ROOM_SPECIAL_COUPON_LIST = "/modular/v1/endpoints/12514/api/v3/live-room/mission-coupons"
        const val COUPANG_PICK_DETAIL = "/modular/v1/endpoints/125718/api/pick-live/get-calendar"
        /**
         * This is an absolute URL with its own host, so it is used as-is rather than joined to
         * another host. Its token includes the :long suffix, so a caller must match the whole
         * {productId:long} text. Replacing it with 42 gives .../checkout/products/42.
         */
        const val DIRECT_PURCHASE = "https://api.shop.example/v3/checkout/products/{productId:long}"
        const val WIDGET_DETAIL = "/modular/v1/endpoints/12542/api/viewer/page/content"
        //채팅 리스트 조회
        const val VOD_CHAT_LIST = "/modular/v1/endpoints/10117/api/v1/live/chatList"
        const val LIVE_ROOM_COUPON_DOWNLOAD_AUTO = "/modular/v1/endpoints/12665/api/v1/live-room/coupon/download/vendor-item"
        const val LIVE_ROOM_INTERACTION_ANNOUNCEMENT = "/modular/v1/endpoints/12747/api/activity/interaction/announcement"
        const val SUBSCRIBE_MANUAL_PUSH = "/modular/v1/endpoints/11019/api/push-notification/subscribe-manual-push"
        const val UNSUBSCRIBE_MANUAL_PUSH = "/modular/v1/endpoints/11018/api/push-notification/unsubscribe-manual-push"
        //채팅 메시지 신고
        const val MESSAGE_REPORT = "/modular/v1/endpoints/112320/api/v1/report/customer/message"
        const val CHECK_TAG_SUBSCRIBE = "/modular/v1/endpoints/11050/api/v1/viewer/tag/subscribe"
        const val CHECK_TAG_SUBSCRIBE_STATUS = "/modular/v1/endpoints/11051/api/v1/viewer/tag/subscribe-status"
        const val CHECK_TAG_UNSUBSCRIBE = "/modular/v1/endpoints/11052/api/v1/viewer/tag/unsubscribe"
        const val RUN_ROULETTE = "/modular/v1/endpoints/33335/api/activity/turntable/run"
        const val CLOSE_ALL_PUSH = "/modular/v1/endpoints/10125/api/v1/switch-off-all-streamer-switch"
        const val LIVE_ROOM_USER_SIGN = "/modular/v1/endpoints/10048/api/v1/viewer/userSig"
        const val SUBSCRIBE_CREATOR = "/modular/v1/endpoints/10121/api/v1/subscribe-streamer"
        const val UNSUBSCRIBE_CREATOR = "/modular/v1/endpoints/10122/api/v1/unsubscribe-streamer"
        const val PROGRAM_LIST = "/modular/v1/endpoints/12770/api/v1/program-collection-page"
        const val LIVE_ROOM_COUPON_DOWNLOAD = "/modular/v1/endpoints/10044/api/v1/viewer/live-room/coupon/download"
        const val LIVE_ROOM_COUPON_DOWNLOAD_ALL = "/modular/v1/endpoints/10092/api/v1/viewer/live-room/coupon/download-all"
        const val GET_POLL_OPTION = "/modular/v1/endpoints/11035/api/activity/poll/getUserOption"
        const val EVENT_RESULT = "/modular/v1/endpoints/11038/api/v1/viewer/event/result"
        const val TIME_ADJUST = "/modular/v1/endpoints/11036/api/v1/viewer/time-calibration"
        const val PRODUCT_UNSUBSCRIBE = "/modular/v1/endpoints/11030/api/v1/viewer/product/unsubscribe-product"
        const val LIVE_ROOM_REPORT = "/modular/v1/endpoints/10041/api/v1/viewer/live-room-batch/complain"
        const val LIVE_PLAY_URL = "/modular/v1/endpoints/10056/api/v1/viewer/live-room-batch/get-pull-url"
        const val EVENT_UNCONFIRMED_GIFTS = "/modular/v1/endpoints/11039/api/v1/viewer/event/unconfirmed-rewards"
        const val CATEGORY_TAG_LIVES = "/modular/v1/endpoints/11069/api/v1/viewer/categoryTagLives"
        const val CHECK_FOLLOW_SUBSCRIBE_STATUS = "/modular/v1/endpoints/11017/api/push-notification/get-manual-push-switch-value"
        /**
         * This is a full URL on its own host, so it is not built from the LIVE_ENV_* hosts.
         * LOG_FETCH_TASK near the end is the relative counterpart under the same viewer/task
         * segments.
         */
        const val LOG_UPLOAD = "https://livestreamer.shop.example/api/viewer/task/upload-log"
        const val NICKNAME_URL = "/modular/v1/endpoints/10091/api/v1/viewer/getNickname"
        const val LIVE_CATEGORY = "/modular/v1/endpoints/10102/api/v1/home/category"
        const val SUBMIT_POLL = "/modular/v1/endpoints/11034/api/activity/poll/recordPoll"
        const val DELETE_HISTORY_STREAM = "/modular/v1/endpoints/10130/api/viewer/mine/delete-items"
        const val STREAMER_DETAIL = "/modular/v1/endpoints/10037/api/v1/streamer/home"
        const val SEARCH_RESULT = "/modular/v1/endpoints/12384/api/v1/viewer/search"
        const val EVENT_CONFIRM = "/modular/v1/endpoints/11040/api/v1/viewer/event/winner/confirm"
        const val EVENT_DETAIL = "/modular/v1/endpoints/11037/api/v1/viewer/event/announcement"
        /**
         * The three LIVE_ENV_* values are hosts with a scheme and no trailing slash. A relative
         * constant, which starts with a slash, can therefore be concatenated directly: host +
         * LIVE_DETAIL gives one complete URL with a single slash between the parts.
         */
        const val LIVE_ENV_STAGE = "http://gateway-stage.shop.example"
        const val LIVE_ENV_TEST1 = "http://10.211.88.101"
        const val LIVE_ENV_TEST2 = "http://10.211.89.129"
        const val NICKNAME_SYNC_URL = "/modular/v1/endpoints/125725/api/v1/viewer/syncNickname"
        const val PRODUCT_SUBSCRIBE_LIST = "/modular/v1/endpoints/11027/api/v1/viewer/product/page-list-subscribed-products"
        const val SUBSCRIBE_PROGRAMS = "/modular/v1/endpoints/12769/api/v1/batch-subscribe-programs"
        const val LIVE_ROOM_NUDGE_RECOMMENDATION = "/modular/v1/endpoints/125710/api/v3/viewer/live-room/nudge-reco"
        const val LIVE_DETAIL_DYNAMIC = "/modular/v1/endpoints/12516/api/v3/viewer/live-room/attachment"
        const val LIVE_ROOM_PRODUCT_LIST_V3 = "/modular/v1/endpoints/12519/api/v3/viewer/live-room/product-list"
        const val LIVE_SEARCH_RECOMMEND = "/modular/v1/endpoints/12385/api/v1/viewer/search/recommended-creators"
        const val LIVE_ROOM_INTERACTION_SIGNUP = "/modular/v1/endpoints/12746/api/activity/interaction/signUp"
        const val PRODUCT_OPTIONS = "/modular/v1/endpoints/12369/api/v3/viewer/live-room/products/options"
        // 프로그램 구독
        const val SUBSCRIBE_PROGRAM = "/modular/v1/endpoints/12740/api/v1/subscribe-program"
        const val UNSUBSCRIBE_PROGRAM = "/modular/v1/endpoints/12741/api/v1/unsubscribe-program"
        const val LIVE_DETAIL = "/modular/v1/endpoints/12517/api/v3/viewer/live-room/base"
        /**
         * The GET segment after the endpoint number is literal path text in this string. Nothing
         * here chooses the HTTP method from it.
         */
        const val COUPON_MISSION_FLAG_LIST = "/modular/v1/endpoints/11055/GET/api/coupon-mission/get-coupon-mission-detail-list"
        const val ADD_FOLLOW = "/modular/v1/endpoints/10034/api/v1/live-room-interact/follow/add"
        const val REMOVE_FOLLOW = "/modular/v1/endpoints/10051/api/v1/live-room-interact/follow/remove"
        const val SAVE_ROULETTE = "/modular/v1/endpoints/3335/api/activity/turntable/save"
        const val CASH_BACK = "/modular/v1/endpoints/12713/api/v1/viewer/cash/back/page"
        const val CART_ITEM_COUNT = "/modular/v1/endpoints/10127/api/v1/viewer/cart/itemCount"
        /**
         * Like COUPON_MISSION_FLAG_LIST, this path embeds a method word, here POST, as an ordinary
         * segment of the string.
         */
        const val IM_MESSAGE_REPORT = "/modular/v1/endpoints/10097/POST/api/v1/push-message"
        //전체 구독 해지
        const val CANCEL_ALL_PRODUCT_SUBSCRIBE = "/modular/v1/endpoints/11029/api/v1/viewer/product/unsubscribe-all-products"
        const val REPLY_MESSAGES = "/modular/v1/endpoints/125723/api/v1/im/reply/list"
        const val LIVE_ROOM_ANNOUNCEMENT = "/modular/v1/endpoints/10116/api/v1/live/room/announce/liveRoomId/{productId:long}"
        const val REWARD_SHARE_LINK = "/modular/v1/endpoints/11022/api/v1/live/room/share"
        const val MY_LIVE_HISTORY = "/modular/v1/endpoints/10129/api/viewer/mine/page"
        const val LOG_FETCH_TASK = "/modular/v1/endpoints/10105/api/viewer/task/check-task"
        /**
         * Entries do not depend on each other, so their order has no effect. Nothing here checks
         * that names, paths or endpoint numbers are unique.
         */
        const val LIVE_PLAYER_CONFIG_RESOURCE = "/modular/v1/endpoints/10128/api/viewer/config/params"
    }
}
