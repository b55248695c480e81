package com.alvotia.internal

val emptyBytesSupplierEcho: () -> String = {
    decryptBytesToString(ByteArray(0))
}
