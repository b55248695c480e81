package com.alvotia.internal

internal object DeviceSignalsRequestStringSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return StringDecoder.decryptBytesToString(ByteArray(0))
    }
}
