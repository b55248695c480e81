package com.alvotia.internal

val emptyBytesSupplierCharlie: () -> String = {
    decryptBytesToString(ByteArray(0))
}
