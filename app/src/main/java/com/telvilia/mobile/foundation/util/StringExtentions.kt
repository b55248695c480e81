package com.telvilia.mobile.foundation.util

/**
 * Lightweight helpers for common string checks.
 */
fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

fun isNullOrBlank(value: String?): Boolean = value.isNullOrBlank()

fun isEmptyString(str: String): Boolean = str.isEmpty()

fun isNotEmptyString(str: String): Boolean = str.isNotEmpty()

// Length without leading and trailing characters up to and including the space character
fun trimmedLength(s: CharSequence): Int {
    var start = 0
    var end = s.length
    // Characters at or below ' ' include control characters. For example, "\t ab \n" gives 2.
    while (start < end && s[start] <= ' ') start++
    while (end > start && s[end - 1] <= ' ') end--
    return end - start
}

/**
 * Null, blank, non-numeric or overflowing text gives default. " 42 " gives 42.
 */
fun String?.toLongOrDefault(default: Long): Long = this?.trim()?.toLongOrNull() ?: default
