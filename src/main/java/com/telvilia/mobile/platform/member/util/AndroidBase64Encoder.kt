/*
 * Implements Base64Encoder by delegating directly to android.util.Base64 with the caller's flags.
 */
package com.telvilia.mobile.platform.member.util

import android.util.Base64

internal class AndroidBase64Encoder : Base64Encoder {
    override fun encodeToString(data: ByteArray, flags: Int): String {
        return Base64.encodeToString(data, flags)
    }
}
