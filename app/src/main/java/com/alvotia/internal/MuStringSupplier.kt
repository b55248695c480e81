package com.alvotia.internal

object MuStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
