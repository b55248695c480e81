/*
 * Transforms text held in StringBuilder and byte arrays: xorBase64Encode XORs its receiver in
 * place with xorInPlace, turns the result into bytes with toUtf8Bytes, Base64-encodes them and
 * then overwrites those bytes with spaces via wipeBytes. join and splitToStringBuilders produce
 * StringBuilder values rather than String.
 */
package com.telvilia.mobile.payment.internal.utils

import android.util.Base64

/** 문자열 xor 수행 */
internal fun StringBuilder.xorInPlace(filterString: CharSequence): CharSequence {
    // The filter repeats by index modulo its length, so it must be non-empty whenever the builder
    // has characters; a second XOR with the same filter restores the original text.
    val filterLen = filterString.length
    forEachIndexed { i, c ->
        setCharAt(i, c.code.xor(filterString[i % filterLen].code).toChar())
    }
    return this
}

/** 문자열을 공백문자결로 채움 */
internal fun StringBuilder.fillWithSpaces() {
    for (i in 0 until length) {
        setCharAt(i, ' ')
    }
}

/** ByteArray 값을 공백 문자(32)로 채움. */
internal fun ByteArray.wipeBytes() {
    for (i in indices) {
        this[i] = 0x20
    }
}

/** [this]를 filter 문자열과 xor하고 base64로 인코딩. 그 결과를 String 형태로 반환. [filterString]을 지정하지 않으면 COUPANG과 xor. */
internal fun StringBuilder.xorBase64Encode(filterString: CharSequence = "COUPANG"): String {
    // The receiver stays XOR-ed after this call, and Base64.DEFAULT output includes line breaks.
    val xored = xorInPlace(filterString).toUtf8Bytes()
    val encoded = Base64.encodeToString(xored, Base64.DEFAULT)
    xored.wipeBytes()

    return encoded
}

/** [this]를 구분자로 [charSequences]를 하나의 StringBuilder로 join. */
internal fun CharSequence.join(vararg charSequences: CharSequence): StringBuilder {
    if (charSequences.isEmpty())
        throw IllegalArgumentException("charSequence must not be empty")

    // Total parts plus one delimiter per gap, e.g. ",".join("a", "bc") gives 3 + 1 = 4, and the
    // capacity below is then raised to 5.
    var length = charSequences.sumOf { it.length } +
        this.length * (charSequences.size - 1).coerceAtLeast(0) // 전체 문자열 길이 계산.

    return StringBuilder(length.coerceAtLeast(5)).run {
        charSequences.forEachIndexed { i, str ->
            if (i != 0 && this@join.isNotEmpty())
                append(this@join)
            append(str)
        }
        this
    }
}

/** 주어진 [delimiter]를 기준으로 문자열을 분할, 각 문자열을 StringBuilder 담은 리스트로 반환. */
internal fun CharSequence.splitToStringBuilders(delimiter: String, ignoreCase: Boolean = false): List<StringBuilder> {
    // Consecutive or trailing delimiters yield empty builders, e.g. "a,,b" split on "," gives a,
    // an empty builder, then b; no match gives one copy of the whole text.
    var index = indexOf(delimiter, 0, ignoreCase)
    return when (index) {
        -1 -> listOf(StringBuilder(this))
        else -> {
            var startIndex = 0
            val strings = mutableListOf<StringBuilder>()
            while (index != -1) {
                strings.add(StringBuilder(subSequence(startIndex, index)))
                startIndex = index + delimiter.length
                index = indexOf(delimiter, startIndex, ignoreCase)
            }
            strings.add(StringBuilder(subSequence(startIndex, length)))
            strings
        }
    }
}

/** CharSequence를 문자당 최대 3Byte의 UTF-8로 인코딩하는 함수. */
internal fun CharSequence.toUtf8Bytes(): ByteArray {
    var sz = 0
    for (i in 0 until length) {
        val c = this[i]
        // The first pass only sizes the array; the second pass must use the same thresholds so
        // that pos ends exactly at sz.
        sz += when {
            c.code < 0x80 -> 1
            c < '\u0800' -> 2
            else -> 3
        }
    }

    val bytes = ByteArray(sz)
    var pos = 0
    for (i in 0 until length) {
        val c = this[i]
        when {
            c.code < 0x80 -> {
                bytes[pos++] = c.code.toByte()
            }
            c < '\u0800' -> {
                // For 'é' (233): 233 ushr 6 = 3, plus 192 gives 0xC3; 233 and 0x3f = 41, plus 128
                // gives 0xA9.
                bytes[pos++] = ((c.code ushr 6) + 192).toByte()
                bytes[pos++] = ((c.code and 0x3f) + 128).toByte()
            }
            else -> {
                bytes[pos++] = ((c.code ushr 12) + 224).toByte()
                bytes[pos++] = (((c.code ushr 6) and 0x3f) + 128).toByte()
                bytes[pos++] = ((c.code and 0x3f) + 128).toByte()
            }
        }
    }
    return bytes
}
