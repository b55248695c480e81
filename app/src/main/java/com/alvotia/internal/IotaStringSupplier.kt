package com.alvotia.internal

internal object IotaStringSupplier : () -> String
by { StringDecoder.decode(byteArrayOf()) }
