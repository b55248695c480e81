package com.alvotia.internal

val emptyBytesSupplierHotel: () -> String = {
    decryptBytesToString(ByteArray(0))
}
