/*
 * Evaluates a tree of conditions against a map of app values. Each node takes its operand from the
 * literal value, or from appValues under field when value is null. It then applies op against
 * targetValue, and "and"/"or" recurse into expressions. Any branch that yields null makes eval
 * return false.
 */
package com.telvilia.mobile.ads.dco.core.processor

import androidx.annotation.Keep

@Keep
internal data class DcoCondition(
    private val op: String? = null,
    private val field: String? = null,
    private val value: Any? = null,
    private val targetValue: Any? = null,
    private val defaultResult: Boolean? = null,
    private val expressions: List<DcoCondition>? = null
) {
    fun eval(appValues: Map<String, Any?>): Boolean {
        // A field that is missing from the map, or a null field name, gives null data.
        val data = value ?: readFrom(appValues)
        // notHas inverts has, so null data gives has false and notHas true.
        return when (op) {
            "has", "notHas" -> has(data).let { if (op == "has") it else it.not() }
            "and" -> andConditions(appValues)
            "or" -> orConditions(appValues)

            "eq", "ne", "gt", "lt", "gte", "lte", "contains" ->
                if (data != null && targetValue != null) {
                    // The numeric operators return null when either side is not a Number, and the
                    // "?: return false" turns that into false. For example, op "gt" with data "5"
                    // and target 3 evaluates to false.
                    when (op) {
                        "eq" -> compareEqual(data)
                        "ne" -> compareEqual(data).not()
                        "gt" -> compareGreater(data)
                        "lt" -> compareLess(data)
                        "gte" -> compareGreaterEqual(data)
                        "lte" -> compareLessEqual(data)
                        "contains" -> compareContains(data)
                        else -> null
                    }
                } else {
                    // When a side is null, eq and ne compare the values directly, so eq with both
                    // sides null is true. The other operators return defaultResult, and a null
                    // defaultResult becomes false.
                    when (op) {
                        "eq" -> data == targetValue
                        "ne" -> data != targetValue
                        else -> defaultResult
                    }
                } ?: return false
            // Unknown operators only fall back to defaultResult when a side of the comparison is missing
            else -> if (data != null && targetValue != null) false else defaultResult
        } ?: false
    }

    /**
     * Empty arrays, collections and strings count as absent. Any other non-null value, even 0 or
     * false, counts as present.
     */
    private fun has(data: Any?): Boolean {
        return when (data) {
            null -> false
            is Array<*> -> data.isNotEmpty()
            is Collection<*> -> data.isNotEmpty()
            is String -> data.isNotEmpty()
            else -> true
        }
    }

    /**
     * Uses equals, so Int 1 and Double 1.0 are not equal, while gt, lt, gte and lte compare them
     * as doubles.
     */
    private fun compareEqual(data: Any): Boolean {
        return compareEqual(targetValue, data)
    }

    private fun compareGreater(data: Any): Boolean? {
        return if (targetValue.isNumericPair(data)) {
            data.compareValues(targetValue) > 0
        } else {
            null
        }
    }

    private fun compareLess(data: Any): Boolean? {
        return if (targetValue.isNumericPair(data)) {
            data.compareValues(targetValue) < 0
        } else {
            null
        }
    }

    private fun compareGreaterEqual(data: Any): Boolean? {
        return if (targetValue.isNumericPair(data)) {
            data.compareValues(targetValue) >= 0
        } else {
            null
        }
    }

    private fun compareLessEqual(data: Any): Boolean? {
        return if (targetValue.isNumericPair(data)) {
            data.compareValues(targetValue) <= 0
        } else {
            null
        }
    }

    /**
     * Tests whether data is an element of targetValue, not a substring. A String targetValue
     * always gives false.
     */
    private fun compareContains(data: Any): Boolean {
        return when (targetValue) {
            is Array<*> -> targetValue.any { compareEqual(it, data) }
            is Collection<*> -> targetValue.any { compareEqual(it, data) }
            else -> false
        }
    }

    /**
     * A null a never matches, so null elements in a contains list are ignored.
     */
    private fun compareEqual(a: Any?, b: Any?): Boolean {
        return a != null && a == b
    }

    /**
     * A missing expressions list gives false, while an empty list gives true, because all() over
     * no items is true.
     */
    private fun andConditions(appValues: Map<String, Any?>): Boolean {
        return this.expressions?.all { it.eval(appValues) } ?: false
    }

    /**
     * Both a missing list and an empty list give false.
     */
    private fun orConditions(appValues: Map<String, Any?>): Boolean {
        return this.expressions?.any { it.eval(appValues) } ?: false
    }

    private fun readFrom(appValues: Map<String, Any?>): Any? {
        return field?.let { appValues[it] }
    }
}
