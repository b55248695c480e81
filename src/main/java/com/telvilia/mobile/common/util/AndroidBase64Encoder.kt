/*
 * Adapts Base64Encoder to android.util.Base64, passing data and flags straight through.
 */
package com.telvilia.mobile.common.util

import android.util.Base64

internal class AndroidBase64Encoder : Base64Encoder {
    override fun encodeToString(data: ByteArray, flags: Int): String = Base64.encodeToString(data, flags)
}
