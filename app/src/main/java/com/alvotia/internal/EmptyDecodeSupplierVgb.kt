/*
 * Supplies whatever StringDecoder.decryptBytesToString returns for a new empty byte array.
 */
package com.alvotia.internal

public object EmptyDecodeSupplierVgb : () -> Any {

    override fun invoke(): Any {
        return StringDecoder.decryptBytesToString(byteArrayOf())
    }
}
