/*
 * Carries a player event in the same shape as ErrorInfo.
 */
package com.telvilia.mobile.livestream.media.framework

import android.os.Bundle

data class EventInfo(
    val code: Long = 0,
    val params: Long = 0,
    val extraBundle: Bundle? = null,
    val msg: String = ""
)
