/*
 * Maps a login callback key or a request code to its action, and returns null when nothing
 * matches.
 */
package com.telvilia.mobile.common.util

enum class LoginSchemeCallbackAction(
    val callbackKey:String,
    val requestCode:Int
) {
    SDP_BETTER_COMMUNICATION_LAPSED_COUPON("sdp_better_communication_lapsed_coupon", 1000001);

    companion object {
        fun fromCallbackKey(key: String?): LoginSchemeCallbackAction? =
            key?.takeIf { it.isNotBlank() }?.let {
                entries.find { entry -> entry.callbackKey.equals(it, ignoreCase = true) }
            }
        fun fromRequestCode(code: Int): LoginSchemeCallbackAction? =
            entries.find { it.requestCode == code }
    }
}
