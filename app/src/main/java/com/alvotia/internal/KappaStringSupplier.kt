package com.alvotia.internal

object KappaStringSupplier : () -> String
by { StringDecoder.decode(byteArrayOf()) }
