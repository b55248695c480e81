package com.alvotia.internal

internal object SecretStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
