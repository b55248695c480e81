package com.alvotia.internal

val emptyBytesSupplierOscar: () -> String = {
    decryptBytesToString(ByteArray(0))
}
