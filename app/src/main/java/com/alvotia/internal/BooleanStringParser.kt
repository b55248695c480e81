package com.alvotia.internal

internal class BooleanStringParser : kotlin.jvm.functions.Function1<String?, Boolean?> {
    companion object {
        val INSTANCE = com.alvotia.internal.BooleanStringParser()
    }
    override fun invoke(value: String?): Boolean? {
        return value?.toBoolean()
    }
}
