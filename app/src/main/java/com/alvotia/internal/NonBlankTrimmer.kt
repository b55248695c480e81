package com.alvotia.internal

internal object NonBlankTrimmer : Function1<String?, String?> {
    override fun invoke(p1: String?): String? {
        return p1?.trim()
    }
}
