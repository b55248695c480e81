/*
 * Returns what StringDecoder.decryptBytesToString produces from an empty byte array, computed
 * again on each call.
 */
package com.alvotia.internal

internal object EmptyStringFunctionB : Function0<String> {
    override fun invoke(): String = StringDecoder.decryptBytesToString(ByteArray(0))
}
