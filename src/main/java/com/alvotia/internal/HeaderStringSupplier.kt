package com.alvotia.internal

internal object HeaderStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
