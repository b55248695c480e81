/*
 * Returns whatever StringDecoder.decryptBytesToString produces for an empty byte array.
 */
package com.alvotia.internal

internal object EmptyBytesSupplierEta : Function0<String> {

    override fun invoke(): String = StringDecoder.decryptBytesToString(byteArrayOf())

}
