/*
 * Lists the mask elements that can report a click, each carrying an optional param. Enum constants
 * are single shared instances, so a value written to param on one constant is seen by every holder
 * of that constant, and the last write wins.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask

enum class MaskClickableComponent(var param: Any? = null) {
    COMPONENT_TOP_BUTTON_AUDIO(), //音量
    COMPONENT_TOP_BUTTON_CLOSE(), //關閉
    COMPONENT_TOP_BUTTON_MORE(), //更多
    COMPONENT_TOP_BUTTON_SHARE(), //分享
    COMPONENT_SUBSCRIBE_VENDOR(), //訂閱商家直播間
    COMPONENT_SUBSCRIBE_PROGRAM(), //訂閱時間軸
    COMPONENT_SUBSCRIBE_COUPANG_LIVE(),
    COMPONENT_COUPON_TIPS(),
    COMPONENT_TOP_BUTTON_SHARE_ACCEPT_FAIL(),
    COMPONENT_TOP_PROFILE(), //頂部創作者頭像
    COMPONENT_TOP_PROGRAM_PROFILE(), //頂部時間軸創作者頭像
    COMPONENT_TOP_VENDOR_PROFILE(), //頂部商家直播創作者頭像
    COMPONENT_TOP_SUBSCRIBE_CREATOR(), //訂閱創作者直播
    COMPONENT_EVENT_SUBSCRIBE_CREATOR(), //活動訂閱創作者直播
    COMPONENT_BOTTOM_INPUT_AREA(),
    COMPONENT_EVENT_SUBSCRIBE_PREVIEW(), //活動訂閱預約時間軸
    COMPONENT_BOTTOM_COUPON(),
    COMPONENT_BOTTOM_PRODUCT_LIST(),
    COMPONENT_BOTTOM_PRODUCT_DETAIL(),
    COMPONENT_BOTTOM_ANNOUNCEMENT(),
    COMPONENT_NUDGE_RECOMMENDATION(),
    COMPONENT_BOTTOM_LIKE(),
    COMPONENT_LUCKY_DRAW(),
    COMPONENT_REWARDS_DRAW(),
    COMPONENT_FAQ(),
    COMPONENT_SHOW_REPORT_DIALOG();

}
