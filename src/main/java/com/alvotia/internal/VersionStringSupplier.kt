package com.alvotia.internal

internal object VersionStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
