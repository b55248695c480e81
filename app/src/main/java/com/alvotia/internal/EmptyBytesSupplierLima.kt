package com.alvotia.internal

val emptyBytesSupplierLima: () -> String = {
    decryptBytesToString(ByteArray(0))
}
