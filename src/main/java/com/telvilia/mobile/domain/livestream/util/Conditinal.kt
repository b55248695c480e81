/*
 * Tells whether a condition string is usable: it must not be null or blank, and must not be
 * "NO_CONDITION".
 */
package com.telvilia.mobile.domain.livestream.util

fun String?.isValidCondition(): Boolean {
    return !this.isNullOrBlank() && this != "NO_CONDITION"
}
