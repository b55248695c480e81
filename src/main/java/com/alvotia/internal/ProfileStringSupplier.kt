package com.alvotia.internal

internal object ProfileStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
