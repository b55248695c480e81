/*
 * Ranks operator types by their position in operatorTypes, so operators can be compared when
 * building postfix order.
 */
package com.telvilia.mobile.common.exposurestrategy

import kotlin.reflect.KClass

private val operatorTypes: List<KClass<*>> = listOf(
    Comparison::class,
    And::class,
    Or::class
)

/**
 * An operator is matched with isInstance, so every Comparison subclass gets index 0; an operator
 * of an unlisted type gets -1.
 */
private fun precedenceIndex(operator: Operator): Int =
    run {
        var i = 0
        operatorTypes.forEach {
            if (it.isInstance(operator)) return i
            ++i
        }
        -1
    }

/**
 * The result is true when this operator's index is smaller, so Comparison (0) against Or (2) gives
 * true, and an unlisted type (-1) gives true against any listed one.
 */
infix fun Operator.hasLowerPrecedenceThan(other: Operator): Boolean =
    precedenceIndex(this) < precedenceIndex(other)
