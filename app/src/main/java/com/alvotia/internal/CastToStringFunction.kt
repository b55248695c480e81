package com.alvotia.internal

class CastToStringFunction : (Any?) -> String {
    override fun invoke(input: Any?): String {
        return input as String
    }

    companion object {
        @JvmField
        val INSTANCE = CastToStringFunction()
    }
}
