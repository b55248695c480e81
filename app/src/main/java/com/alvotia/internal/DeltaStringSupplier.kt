package com.alvotia.internal

object DeltaStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
