package com.telvilia.mobile.common.exposurestrategy

sealed class LogicalBinaryOperator : BinaryOperator {

    final override fun operate(a: DeterminativeOperand, b: DeterminativeOperand): Result {
        // Numbers or other non-Result operands make the logical step an Error.
        return if (a is Result && b is Result) combine(a, b) else Error
    }

    protected abstract fun applyLogic(a: Boolean, b: Boolean): Boolean

    protected fun combine(a: Result, b: Result): Result {
        if (a == Error || b == Error) return Error

        // Error was already handled above, so anything not True counts as false.
        val aB: Boolean = a == True
        val bB: Boolean = b == True

        return if (applyLogic(aB, bB)) True else False
    }
}
