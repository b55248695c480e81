/*
 * Holds an item index with x and y offsets, all defaulting to zero.
 */
package com.telvilia.mobile.commonui.widget

data class PositionInfo(val itemIndex: Int = 0, val dx: Int = 0, val dy: Int = 0)
