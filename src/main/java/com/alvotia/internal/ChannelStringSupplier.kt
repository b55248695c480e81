package com.alvotia.internal

internal object ChannelStringSupplier : Function0<String> by { PayloadCodec.decryptBytesToString(ByteArray(0)) }
