/*
 * Turns a nullable Int into text; a null value gives the text null.
 */
package com.alvotia.internal

object IntegerToStringMapper : Function1<Int?, String> {
    override fun invoke(value: Int?): String = value.toString()
}
