package com.alvotia.internal

internal object AgentStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
