package com.alvotia.internal

val emptyBytesSupplierBravo: () -> String = {
    decryptBytesToString(ByteArray(0))
}
