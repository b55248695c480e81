/*
 * Holds string key names and checks whether the device's default time zone belongs to a region.
 */
package com.telvilia.mobile.common.util

import com.telvilia.mobile.i18n.region.Region
import com.telvilia.mobile.i18n.region.RegionCode
import java.util.TimeZone

const val IS_CLOSE_DUPLICATE_ACCOUNT_MESSAGE_BOX_BY_USER =
    "is_close_duplicate_account_message_box_by_user"
const val IS_CLOSE_MESSAGE_BOX_BY_USER = "is_close_message_box_by_user"
const val LAST_POPUP_MARKET = "last_popup_market"

/**
 * Only the Seoul, Tokyo and Taipei zone IDs are recognised, and any other zone gives false.
 */
fun Region.isSameRegionAsTimeZone(): Boolean = when (TimeZone.getDefault().id) {
    "Asia/Seoul" -> regionCode == RegionCode.KR
    "Asia/Tokyo" -> regionCode == RegionCode.JP
    "Asia/Taipei" -> regionCode == RegionCode.TW
    else -> false
}
