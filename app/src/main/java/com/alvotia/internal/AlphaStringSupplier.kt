package com.alvotia.internal

object AlphaStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
