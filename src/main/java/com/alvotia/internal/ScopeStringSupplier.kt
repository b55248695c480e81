package com.alvotia.internal

internal object ScopeStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
