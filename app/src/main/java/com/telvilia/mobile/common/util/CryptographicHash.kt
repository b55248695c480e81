/*
 * Computes a SHA-256 digest of a byte array.
 */
package com.telvilia.mobile.common.util

import java.security.MessageDigest

internal fun ByteArray.sha256(): ByteArray {
    return MessageDigest.getInstance("SHA-256").digest(this)
}
