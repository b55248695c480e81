package com.alvotia.internal

internal object EpsilonStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
