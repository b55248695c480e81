/*
 * Defines an operator that combines two already-resolved operands into a Result.
 */
package com.telvilia.mobile.common.exposurestrategy

interface BinaryOperator : Operator {
    fun operate(a: DeterminativeOperand, b: DeterminativeOperand): Result
}
