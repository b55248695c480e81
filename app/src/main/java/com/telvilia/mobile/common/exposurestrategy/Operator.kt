/*
 * Sealed marker for operator elements, which are also determinative elements.
 */
package com.telvilia.mobile.common.exposurestrategy

sealed interface Operator : DeterminativeElement
