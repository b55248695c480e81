/*
 * Tag2 implementation holding a single IndexedBase, compared by that delegate's value.
 */
package com.alvotia.internal

internal data class WrappedValue(
  val delegate: IndexedBase
) : Tag2
