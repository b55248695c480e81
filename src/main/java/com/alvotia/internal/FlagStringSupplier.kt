package com.alvotia.internal

internal object FlagStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
