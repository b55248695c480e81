/*
 * Maps an input number to one of two fixed results by comparing it with targetValue under the op
 * code. getValue runs eval and returns trueValue or falseValue.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

class RankExpression(
    private val op: String? = null,
    private val targetValue: Int,
    private val trueValue: Int,
    private val falseValue: Int
) : VO {

    fun getValue(value: Int): Int {
        return if (eval(value)) trueValue else falseValue
    }

    /**
     * An unknown or null op evaluates to false, so getValue returns falseValue.
     */
    private fun eval(value: Int): Boolean {
        return when (op) {
            "eq" -> compareEqual(value)
            "gt" -> compareGreater(value)
            "lt" -> compareLess(value)
            "ne" -> !compareEqual(value)
            "gte" -> compareGreaterEqual(value)
            "lte" -> compareLessEqual(value)
            else -> false
        }
    }

    private fun compareEqual(value: Int): Boolean {
        return targetValue == value
    }

    /**
     * Comparisons read as "value op targetValue". With gt, targetValue 5 and value 7, the check 5
     * < 7 holds, so trueValue is chosen.
     */
    private fun compareGreater(value: Int): Boolean {
        return targetValue < value
    }

    private fun compareGreaterEqual(value: Int): Boolean {
        return targetValue <= value
    }

    private fun compareLess(value: Int): Boolean {
        return targetValue > value
    }

    private fun compareLessEqual(value: Int): Boolean {
        return targetValue >= value
    }
}
