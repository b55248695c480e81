package com.alvotia.internal

val emptyBytesSupplierJuliet: () -> String = {
    decryptBytesToString(ByteArray(0))
}
