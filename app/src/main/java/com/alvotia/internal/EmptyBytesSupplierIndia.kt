package com.alvotia.internal

val emptyBytesSupplierIndia: () -> String = {
    decryptBytesToString(ByteArray(0))
}
