package com.alvotia.internal

internal object EmptyKeyStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
