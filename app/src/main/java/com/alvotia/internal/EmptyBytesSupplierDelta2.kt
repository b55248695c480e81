package com.alvotia.internal

val emptyBytesSupplierDelta2: () -> String = {
    decryptBytesToString(ByteArray(0))
}
