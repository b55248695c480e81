/*
 * Returns what StringDecoder.decryptBytesToString produces from an empty byte array, computed
 * again on each call.
 */
package com.alvotia.internal

internal object EmptyStringFunctionA : Function0<String> {
    override fun invoke(): String = StringDecoder.decryptBytesToString(ByteArray(0))
}
