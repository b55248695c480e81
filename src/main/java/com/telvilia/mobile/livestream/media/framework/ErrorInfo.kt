/*
 * Carries an error's code, params, optional bundle and message; all fields default.
 */
package com.telvilia.mobile.livestream.media.framework

import android.os.Bundle

data class ErrorInfo(
    val code: Long = 0,
    val params: Long = 0,
    val extraBundle: Bundle? = null,
    val msg: String = ""
)
