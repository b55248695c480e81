package com.alvotia.internal

val emptyBytesSupplierFoxtrot: () -> String = {
    decryptBytesToString(ByteArray(0))
}
