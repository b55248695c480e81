package com.alvotia.internal

internal object ModeStringSupplier : Function0<String?> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
