package com.alvotia.internal

object ZetaStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
