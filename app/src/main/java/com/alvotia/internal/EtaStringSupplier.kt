package com.alvotia.internal

internal object EtaStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
