/*
 * Data class pairing a BaseKey tag with a flag; equality compares both.
 */
package com.alvotia.internal

data class TagFlagPair(val tag: BaseKey, val enabled: Boolean)
