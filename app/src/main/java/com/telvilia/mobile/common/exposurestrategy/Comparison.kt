package com.telvilia.mobile.common.exposurestrategy

sealed class Comparison: BinaryOperator {
    /**
     * Any operand that is not a Figure yields Error rather than True or False.
     */
    final override fun operate(a: DeterminativeOperand, b: DeterminativeOperand): Result =
        if (a is Figure && b is Figure) {
            if (compare(a.value, b.value)) True.INSTANCE else False.INSTANCE
        } else {
            Error.INSTANCE
        }

    protected abstract fun compare(a: Long, b: Long): Boolean
}
