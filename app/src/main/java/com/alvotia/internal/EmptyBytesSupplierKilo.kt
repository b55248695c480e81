package com.alvotia.internal

val emptyBytesSupplierKilo: () -> String = {
    decryptBytesToString(ByteArray(0))
}
