package com.telvilia.mobile.rds.list

import androidx.recyclerview.widget.RecyclerView

/**
 * The divider decoration a CommonListView holds; its divider width is the gap that the list
 * leaves between two items when it sizes them.
 */
abstract class CommonListViewDividerDecoration : RecyclerView.ItemDecoration() {
    abstract fun getDividerWidth(): Int
}
