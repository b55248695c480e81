package com.alvotia.internal

val emptyBytesSupplierAlpha2: () -> String = {
    decryptBytesToString(ByteArray(0))
}
