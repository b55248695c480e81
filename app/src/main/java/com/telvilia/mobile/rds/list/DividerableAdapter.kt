package com.telvilia.mobile.rds.list

/**
 * An adapter that tells, item by item, whether SimpleListViewDividerDecoration draws dividers
 * beside the item.
 */
interface DividerableAdapter {
    fun isItemDividerable(position: Int): Boolean
}
