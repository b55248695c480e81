/*
 * Checks parsing and evaluation of condition strings, with A and B mapped to the figures 2 and 5.
 */
package com.telvilia.mobile.common.exposurestrategy

import org.junit.Assert.assertSame
import org.junit.Test

class StringConditionTest {
    private val values = mapOf("A" to 2L, "B" to 5L)
    private val mapper = VariableMapper { Figure(values.getValue(it)) }

    private fun eval(expression: String): Result = StringCondition.from(expression).evaluate(mapper)

    @Test
    fun comparisonsBindTighterThanAndWhichBindsTighterThanOr() {
        assertSame(False.INSTANCE, eval("A <= 3 && B >= 6"))
        // This reads as A <= 3 || (B >= 6 && A >= 3); the left side is true, so the whole is True,
        // and the brackets on the next line turn it into False.
        assertSame(True.INSTANCE, eval("A <= 3 || B >= 6 && A >= 3"))
        assertSame(False.INSTANCE, eval("( A <= 3 || B >= 6 ) && A >= 3"))
    }

    @Test
    fun malformedExpressionsGiveError() {
        assertSame(Error.INSTANCE, eval("( A <= 3"))
        assertSame(Error.INSTANCE, eval("A < 3"))
        assertSame(Error.INSTANCE, eval("3"))
    }
}
