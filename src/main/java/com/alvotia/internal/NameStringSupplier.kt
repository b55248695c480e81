package com.alvotia.internal

internal object NameStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
