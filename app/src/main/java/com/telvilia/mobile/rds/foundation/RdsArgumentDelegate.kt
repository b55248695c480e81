/*
 * Writes a value into a Bundle under the given key, choosing the typed put method from the value's
 * runtime type. Null and unsupported types are silently dropped.
 */
package com.telvilia.mobile.rds.foundation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 주어진 키에 해당하는 값을 번들에 삽입한다.
 *
 * @param key 인수의 키.
 * @param value 인수의 값.
 */
fun Bundle.putArgument(key: String, value: Any?) {
    // Branch order matters: String is tested before CharSequence, and Bundle before Parcelable, so
    // each goes to its more specific slot. Anything neither Parcelable nor Serializable hits the
    // empty else.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Short -> putShort(key, value)
        is Long -> putLong(key, value)
        is Byte -> putByte(key, value)
        is ByteArray -> putByteArray(key, value)
        is Char -> putChar(key, value)
        is CharArray -> putCharArray(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Float -> putFloat(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> { /* take no action */ }
    }
}
