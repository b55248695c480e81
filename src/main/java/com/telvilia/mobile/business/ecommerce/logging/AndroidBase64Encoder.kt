/*
 * Base64-encodes byte arrays with Android's encoder. Failures are logged to Crashlytics and turned
 * into null instead of thrown.
 */
package com.telvilia.mobile.business.ecommerce.logging

import android.util.Base64
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper

class AndroidBase64Encoder(
    private val encodingFlags: Int? = null,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : Base64Encoder {
    override fun encode(byteArray: ByteArray): String? {
        return try {
            // With null flags it falls back to URL-safe, unpadded, single-line output.
            Base64.encodeToString(byteArray, encodingFlags ?: DEFAULT_ENCODING_FLAGS)
        } catch (e: Exception) {
            crashlyticsWrapper.logException(e)
            null
        }
    }

    companion object {
        const val DEFAULT_ENCODING_FLAGS = Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
    }
}
