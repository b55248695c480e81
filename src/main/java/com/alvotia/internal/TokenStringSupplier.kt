package com.alvotia.internal

internal object TokenStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
