/*
 * Holds two nullable lists of unknown element type, compared by data-class equality.
 */
package com.alvotia.internal

import java.util.ArrayList

internal data class ListPairHolder(
    val keys: ArrayList<*>?,
    val values: ArrayList<*>?
)
