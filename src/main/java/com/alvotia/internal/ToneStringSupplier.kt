package com.alvotia.internal

internal object ToneStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
