/*
 * Base for boolean operators. If the two operands are not both Results, or either one is Error,
 * the result is Error; otherwise the subclass decides the truth value of the pair.
 */
package com.telvilia.mobile.common.exposurestrategy

abstract class LogicalBinaryOperator : BinaryOperator {

    final override fun operate(a: DeterminativeOperand, b: DeterminativeOperand): Result {
        return if (a is Result && b is Result) combine(a, b) else Error.INSTANCE
    }

    protected abstract fun applyLogic(a: Boolean, b: Boolean): Boolean

    protected fun combine(a: Result, b: Result): Result {
        if (a == Error.INSTANCE || b == Error.INSTANCE) return Error.INSTANCE

        // Every non-Error Result other than True counts as false.
        val aB: Boolean = a == True.INSTANCE
        val bB: Boolean = b == True.INSTANCE

        return if (applyLogic(aB, bB)) True.INSTANCE else False.INSTANCE
    }
}
