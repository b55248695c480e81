package com.alvotia.internal

object BetaStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
