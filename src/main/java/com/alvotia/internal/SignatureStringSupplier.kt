package com.alvotia.internal

internal object SignatureStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
