package com.alvotia.internal

internal object TagStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
