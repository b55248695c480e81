package com.telvilia.mobile.rds.list

/**
 * Gaps and dividers of a simple divider list, all in px; colors are ARGB ints.
 * The horizontal divider is the line between lines of items, the vertical one the line between
 * items of a line.
 */
class SimpleListDividerLayoutInformation(
    private val columnGap: Int,
    private val rowGap: Int,
    private val horizontalDividerColor: Int,
    private val horizontalDividerWidth: Int,
    private val horizontalFirstDividerStartingSpacing: Int,
    private val horizontalDividerMiddleGap: Int,
    private val horizontalLastDividerEndingSpacing: Int,
    private val verticalDividerColor: Int,
    private val verticalDividerWidth: Int,
    private val verticalFirstDividerStartingSpacing: Int,
    private val verticalDividerMiddleGap: Int,
    private val verticalLastDividerEndingSpacing: Int
) : BaseListDividerLayoutInformation() {
    fun a(): Int = columnGap

    fun b(): Int = horizontalDividerColor

    fun c(): Int = horizontalFirstDividerStartingSpacing

    fun d(): Int = horizontalLastDividerEndingSpacing

    fun e(): Int = horizontalDividerMiddleGap

    fun f(): Int = horizontalDividerWidth

    fun g(): Int = rowGap

    fun h(): Int = verticalDividerColor

    fun i(): Int = verticalFirstDividerStartingSpacing

    fun j(): Int = verticalLastDividerEndingSpacing

    fun k(): Int = verticalDividerMiddleGap

    fun l(): Int = verticalDividerWidth
}
