/*
 * Wraps a single list of any element type in a data class value.
 */
package com.alvotia.internal

data class ArrayListWrapper(
    val items: ArrayList<*>,
)
