/*
 * Gathers string constants for livestream tracking: default field keys, schema ids, page names,
 * event names and labels for sources, tabs, stages and PIP styles. No method runs here; each value
 * is a const val, so Kotlin inlines it at every use site and a change only takes effect once
 * callers are recompiled.
 */
package com.telvilia.mobile.domain.livestream.log

/**
 * Has no members of its own; values are read through the nested objects or, for the companion's
 * constants, straight off TrackConstant.
 */
class TrackConstant {

    /**
     * Key names for five default fields, each the camelCase form of its constant's name.
     */
    object LumberjackDefaultKey {
        const val LOG_CATEGORY = "logCategory"
        const val LOG_TYPE = "logType"
        const val PAGE_NAME = "pageName"
        const val EVENT_NAME = "eventName"
        const val DOMAIN = "domain"
    }

    /**
     * Ids are numbers kept as strings, and each value here differs from every other, so one id
     * maps back to one constant.
     */
    object SchemaIds {
        const val ADD_TO_CART = "4728"
        const val ADD_TO_CART_SDP = "10"
        const val PRODUCT_CHECKOUT_SDP = "11"
        const val PRODUCT_CHECKOUT = "4729"
        const val CANCEL_ALL_PRODUCTS_SUBSCRIPTION = "6857"
        const val PRODUCT_ITEM_CLICK = "4715"
        const val JOIN_LIVE_ROOM = "4709"

        const val STAGE_SUBSCRIPTION = "6578"
        const val STAGE_CANCEL_SUBSCRIPTION = "6579"
        const val LIVE_LIST_CARD_IMPRESSION = "5334"
        const val LIVE_LIST_CARD_CLICK = "5335"
        const val LIVE_HOME_LIST_CARD_SWIPE = "5331"
        const val LIVE_HOME_LIST_CARD_CLICK = "5332"
        const val SORT_OPTION_CHANGED = "7206"
        const val WIDGET_SUBSCRIBE = "9479"
        const val LIVE_PAGE_WIDGET_CLICK = "6012"
        const val LIVE_PAGE_WIDGET_IMPRESSION = "6011"

        // 이커머스 핸들러바
        const val HANDLER_BAR_IMPRESSION = "8285"
        const val HANDLER_BAR_OPTION_CHANGE = "8286"
        const val LIVE_ROOM_PRODUCT_IMPRESSION = "8282"

        // 숏폼
        const val SHORT_FORM_VIDEO_LIST_CLICK = "5329"
        const val SHORT_FORM_VIDEO_LIST_IMPRESSION = "6985"
        const val SHORT_FORM_CLICK_SEE_MORE = "6979"
        const val SHORT_FORM_VIDEO_WIDGET_CLICK = "7023"
        const val SHORT_FORM_VIDEO_WIDGET_IMPRESSION = "7024"

    }

    /**
     * Page names, event names and other labels that have no grouping object of their own.
     */
    companion object {
        // pageName
        const val PAGE_NAME_HOME_MAIN = "home_live"
        const val PAGE_NAME_HOME_SPECIAL_TAB = "specialLiveList"
        const val PAGE_NAME_HOME_MAIN_TAB = "homeMainTab"
        const val PAGE_NAME_HOME_FOLLOW_TAB = "homeFollowTab"
        const val PAGE_NAME_FOLLOW_LIST = "followList"
        const val PAGE_NAME_PROGRAM_LIST = "liveProgramList"
        const val PAGE_NAME_LIVE_ROOM = "liveRoom"
        const val PAGE_NAME_CAMPAIGN = "campaign"
        const val PAGE_NAME_COUPANG_PICK_DETAIL = "officialCoupangPage"
        const val PAGE_NAME_MY_LIVE = "myLive"
        const val PAGE_NAME_PRODUCT_SUBSCRIBE_LIST = "productSubscribeList"
        const val PAGE_NAME_NOTICE_DETAIL = "noticeDetail"
        const val PAGE_NAME_LIVE_SEARCH = "liveSearch"
        const val PAGE_NAME_STREAMER_PROFILE = "streamerProfile"
        const val PAGE_NAME_LIVE_CREATOR_SEARCH_RESULT = "liveCreatorSearchResult"
        const val PAGE_NAME_LIVE_STREAM_SEARCH_RESULT = "liveStreamSearchResult"
        const val PAGE_NAME_REHEARSAL_ROOM = "rehearsalRoom"
        const val PAGE_NAME_WIDGET_DETAIL = "widgetDetailPageName"

        // 숏폼
        const val PAGE_NAME_SHORT_FORM_LIST = "shortFormVideoList"
        /**
         * Written in snake_case, as is PAGE_NAME_HOME_MAIN, while the other page names are
         * camelCase; match the string exactly when comparing.
         */
        const val PAGE_NAME_LIVE_ROOM_CASHBACK = "live_room_cachback"

        // eventName
        const val PROGRAM_LIST_FLAG_EVENT_NAME = "click_to_programDetail"

        const val BUYBOX_WINNER_PRODUCT = "buyboxWinnerProduct"

        const val BUYBOX_WINNER_TYPE = "liveBuyboxWinnerType"

        const val ROULETTE_DEFAULT_SOURCE = "activity"
        const val SHARE_DEFAULT_SOURCE = "sharedLink"
        const val TAB_NAME_SPECIAL = "specialLiveTab"
        /**
         * The three stage labels live, replay and notice are distinct lowercase strings.
         */
        const val LIVE_STAGE_REPLAY = "replay"
        const val LIVE_STAGE_LIVE = "live"
        const val LIVE_STAGE_NOTICE = "notice"

        // 이커머스 PIP
        const val PIP_STYLE_BUTTON = "pipButton"
        /**
         * PIP style labels: pipButton plus the plain words back and others.
         */
        const val PIP_STYLE_BACK = "back"
        const val PIP_STYLE_OTHERS = "others"

    }
}
