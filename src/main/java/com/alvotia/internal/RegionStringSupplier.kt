package com.alvotia.internal

internal object RegionStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
