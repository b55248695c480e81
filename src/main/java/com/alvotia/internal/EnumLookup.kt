package com.alvotia.internal

import java.util.Locale

internal object EnumLookup {
    fun fromNameIgnoreCase(name: String): NamedOption {
        val normalizedTarget = name.lowercase(Locale.US)
        return try {
            NamedOption.entriesLazy.value.first { it.name.lowercase(Locale.US) == normalizedTarget }
        } catch (e: NoSuchElementException) {
            throw IllegalArgumentException("Invalid value: $name")
        }
    }
}
