package com.alvotia.internal

internal object LabelStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
