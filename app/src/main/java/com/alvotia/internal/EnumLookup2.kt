package com.alvotia.internal

internal abstract class EnumLookup2 {

    companion object {
        fun findByName(name: String): TaggedEnum {
            val normalizedName = java.util.Locale.US.let { name.lowercase(it) }
            return TaggedEnum.lazyNames.value.find {
                java.util.Locale.US.let { locale ->
                    it.name.lowercase(locale)
                } == normalizedName
            } ?: throw IllegalArgumentException("Invalid value: $name")
        }
    }
}
