package com.alvotia.internal

internal object PathStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
