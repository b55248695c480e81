package com.alvotia.internal

internal object ThetaStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
