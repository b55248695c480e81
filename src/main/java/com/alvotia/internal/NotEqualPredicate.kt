/*
 * A Matcher2 that holds when its two arguments differ by null-aware equals.
 */
package com.alvotia.internal

internal class NotEqualPredicate : Matcher2 {

    override fun matches(p1: Any?, p2: Any?) = p1 != p2

}
