/*
 * Stores one value of unknown runtime type in a Bundle by picking the typed put method that
 * matches it, and throws for any type it does not handle.
 */
package com.telvilia.mobile.domain.address.presentation.view.util

import android.os.Bundle
import android.os.Parcelable

fun Bundle.putValueIntoBundle(key: String, value: Any?) {
    // Branch order matters: a String matches before CharSequence, so only other CharSequence types
    // reach putCharSequence, and a null value matches no branch and ends in the throw.
    when (value) {
        is Boolean -> { putBoolean(key, value) }
        is String -> { putString(key, value) }
        is Int -> { putInt(key, value) }
        is Short -> { putShort(key, value) }
        is Long -> { putLong(key, value) }
        is Byte -> { putByte(key, value) }
        is ByteArray -> { putByteArray(key, value) }
        is Char -> { putChar(key, value) }
        is CharArray -> { putCharArray(key, value) }
        is CharSequence -> { putCharSequence(key, value) }
        is Float -> { putFloat(key, value) }
        is Double -> { putDouble(key, value) }
        is Bundle -> { putBundle(key, value) }
        is Parcelable -> { putParcelable(key, value) }
        else -> {
            throw  IllegalStateException("Type of property $key is not supported")
        }
    }
}
