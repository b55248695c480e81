/*
 * Callbacks fired while a row is dragged, when it is released without staying open, and when it is
 * swiped away to the left.
 */
package com.telvilia.mobile.domain.review.widget

import androidx.recyclerview.widget.RecyclerView

interface SwipeListener {
    fun onSwiping(viewHolder: RecyclerView.ViewHolder)
    fun onSwipeReleased(viewHolder: RecyclerView.ViewHolder)
    fun onSwipeCompleted(viewHolder: RecyclerView.ViewHolder)
}
