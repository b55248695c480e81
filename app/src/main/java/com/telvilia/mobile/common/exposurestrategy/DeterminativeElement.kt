/*
 * Marks an element that is already resolved, so mapping returns the same instance.
 */
package com.telvilia.mobile.common.exposurestrategy

interface DeterminativeElement: Element {
    override fun toDeterminativeElement(variableMapper: VariableMapper): DeterminativeElement = this
}
