package com.alvotia.internal

internal object UrlStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
