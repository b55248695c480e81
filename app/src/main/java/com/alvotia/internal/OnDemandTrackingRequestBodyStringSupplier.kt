package com.alvotia.internal

internal object OnDemandTrackingRequestBodyStringSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return StringDecoder.decryptBytesToString(ByteArray(0))
    }
}
