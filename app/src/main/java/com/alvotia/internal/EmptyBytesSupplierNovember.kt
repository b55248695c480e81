package com.alvotia.internal

val emptyBytesSupplierNovember: () -> String = {
    decryptBytesToString(ByteArray(0))
}
