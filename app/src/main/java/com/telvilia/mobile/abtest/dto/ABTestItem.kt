/*
 * Serializable A/B test assignment that pairs a test key with its option letter, using value
 * equality and one predicate per known option.
 */
package com.telvilia.mobile.abtest.dto

import android.text.TextUtils
import java.io.Serializable

class ABTestItem(
    val key: Int,
    val option: String?
) : Serializable {
    /**
     * TextUtils.equals treats two null options as equal, so two items with the same key and no
     * option are equal.
     */
    override fun equals(other: Any?): Boolean =
            if (this === other) true
            else other is ABTestItem
                && key == other.key
                && TextUtils.equals(option, other.option)

    /**
     * Puts the key above the low eight bits and ORs in the first char of the option; for example
     * key 3 with "B" gives 768 or 66 = 834, and a null or empty option gives just 768, which
     * matches equals.
     */
    override fun hashCode(): Int =
            if (TextUtils.isEmpty(option)) {
                (key shl 8)
            } else {
                (key shl 8) or option!![0].toInt()
            }

    @Suppress("unused")
    val isA: Boolean
        get() = "A" == option

    @Suppress("unused")
    val isB: Boolean
        get() = "B" == option

    @Suppress("unused")
    val isC: Boolean
        get() = "C" == option

    @Suppress("unused")
    val isD: Boolean
        get() = "D" == option

    @Suppress("unused")
    val isE: Boolean
        get() = "E" == option

    @Suppress("unused")
    val isF: Boolean
        get() = "F" == option

    @Suppress("unused")
    val isG: Boolean
        get() = "G" == option

    @Suppress("unused")
    val isNotApplicable: Boolean
        get() = "NOT_APPLICABLE" == option
}
