package com.alvotia.internal

internal object ConfigValueSupplier2 : () -> String by { LazyStrings.configValue.value }
