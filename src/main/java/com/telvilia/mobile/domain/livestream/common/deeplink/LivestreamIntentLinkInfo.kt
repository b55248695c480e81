/*
 * Gives each livestream screen a constant wrapping an IntentLink built from its route path, and
 * exposes that link's path, deep-link and app-link strings directly on the constant.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink

enum class LivestreamIntentLinkInfo(
    val intentLink : IntentLink)
{
    LIVE_HOME(IntentLink("/live_home")),
    NOTICE_DETAIL(IntentLink("/live_notice_detail")),
    STREAMER_DETAIL(IntentLink("/live_streamer_detail")),
    PROGRAM_COLLECTION(IntentLink("/live_program_list")),
    LIVE_ROOM(IntentLink("/live_room")),
    FOLLOW_LIST(IntentLink("/live_follow_list")),
    MY_LIVE(IntentLink("/live_my_live")),
    COUPANG_PICK(IntentLink("/live_coupang_pick_detail")),
    VIDEO(IntentLink("/video")),
    CASHBACK(IntentLink("/live_cashback")),
    SHORT_FORM(IntentLink("/short_form_home")),
    LIVE_SEARCH(IntentLink("/live_search")),
    ROULETTE(IntentLink("/live_roulette")),
    WIDGET_DETAIL(IntentLink("/live_widget_detail")),
    PRODUCT_PUSH_LIST(IntentLink("/live_product_push_list")),
    ;
    /**
     * These three values are read from intentLink once, when each constant is created, so callers
     * can use them without going through intentLink.
     */
    val path: String = intentLink.path
    val deepLink: String = intentLink.deepLink
    val appLink: String = intentLink.appLink
}
