package com.alvotia.internal

internal object EmptyBytesDecoderEleven : Function0<String?> {
    override operator fun invoke(): String? {
        return StringDecoder.decryptBytesToString(ByteArray(0))
    }
}
