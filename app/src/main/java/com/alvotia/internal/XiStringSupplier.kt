package com.alvotia.internal

object XiStringSupplier : () -> String by { StringDecoder.decode(byteArrayOf()) }
