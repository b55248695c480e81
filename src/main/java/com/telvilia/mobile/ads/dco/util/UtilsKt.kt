/*
 * Returns a Result's value, or logs its failure as a warning under tag and returns null.
 */
package com.telvilia.mobile.ads.dco.util

import android.util.Log

internal fun <T : Any> Result<T>.unwrapOrLog(tag: String): T? {
    return getOrElse {
        Log.w(
            tag,
            "checkResult[Failure] ${exceptionOrNull()}",
        )
        null
    }
}
