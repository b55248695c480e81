package com.alvotia.internal

object NuStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
