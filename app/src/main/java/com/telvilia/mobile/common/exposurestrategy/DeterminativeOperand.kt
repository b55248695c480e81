/*
 * Marks an operand that is already resolved, so mapping returns the same instance.
 */
package com.telvilia.mobile.common.exposurestrategy

interface DeterminativeOperand: DeterminativeElement, Operand {
    override fun toDeterminativeElement(variableMapper: VariableMapper): DeterminativeOperand = this
}
