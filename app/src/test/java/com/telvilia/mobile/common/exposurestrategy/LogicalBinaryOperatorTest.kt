/*
 * Checks the And and Or operators on the shared True, False and Error results.
 */
package com.telvilia.mobile.common.exposurestrategy

import org.junit.Assert.assertSame
import org.junit.Test

class LogicalBinaryOperatorTest {
    private val t: Result = True.INSTANCE
    private val f: Result = False.INSTANCE
    private val error: Result = Error.INSTANCE

    @Test
    fun andOrCombineResults() {
        assertSame(t, And.INSTANCE.operate(t, t))
        assertSame(f, And.INSTANCE.operate(t, f))
        assertSame(t, Or.INSTANCE.operate(f, t))
        assertSame(f, Or.INSTANCE.operate(f, f))
    }

    @Test
    fun errorOrNumberOperandMakesError() {
        // An Error operand gives Error even where Or with True could decide the result, and a
        // number operand such as Figure(1) also gives Error.
        assertSame(error, Or.INSTANCE.operate(t, error))
        assertSame(error, And.INSTANCE.operate(Figure(1), t))
    }
}
