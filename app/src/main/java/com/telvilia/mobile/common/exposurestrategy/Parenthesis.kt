/*
 * Sealed operator kind for grouping tokens; postfix evaluation rejects these.
 */
package com.telvilia.mobile.common.exposurestrategy

sealed interface Parenthesis : Operator
