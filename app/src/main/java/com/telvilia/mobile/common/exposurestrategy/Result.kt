/*
 * Sealed outcome of evaluating a condition, also usable as an operand.
 */
package com.telvilia.mobile.common.exposurestrategy

sealed interface Result : DeterminativeOperand
