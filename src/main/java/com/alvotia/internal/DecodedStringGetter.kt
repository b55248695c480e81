package com.alvotia.internal

internal object DecodedStringGetter : Function0<String?> by { LazySingletonRegistry.lazyString.value }
