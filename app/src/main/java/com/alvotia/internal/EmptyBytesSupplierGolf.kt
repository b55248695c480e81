package com.alvotia.internal

val emptyBytesSupplierGolf: () -> String = {
    decryptBytesToString(ByteArray(0))
}
