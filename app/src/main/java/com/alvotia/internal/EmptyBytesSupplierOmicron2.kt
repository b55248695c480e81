package com.alvotia.internal

/**
 * A lambda that, when invoked, returns what [StringDecoder] decodes from an empty byte array.
 */
object EmptyBytesSupplierOmicron2 : () -> String by ({
    StringDecoder.decryptBytesToString(byteArrayOf())
})
