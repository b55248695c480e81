package com.alvotia.internal

val emptyBytesSupplierMike: () -> String = {
    decryptBytesToString(ByteArray(0))
}
