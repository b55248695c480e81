package com.alvotia.internal

internal object OriginStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
