package com.alvotia.internal

object GammaStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
