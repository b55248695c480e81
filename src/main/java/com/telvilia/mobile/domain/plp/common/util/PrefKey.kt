/*
 * Fixed preference key names that namespace banner and popup stored dates.
 */
package com.telvilia.mobile.domain.plp.common.util

sealed class PrefKey(val name: String) {
    object PopupKey : PrefKey("samedaypopupkey")
    object BannerKey : PrefKey("samedaybannerkey")
}
