/*
 * Helpers for views inside RecyclerViews, layout params and visibility.
 */
package com.telvilia.mobile.foundation.util.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer

fun ViewParent?.findRecyclerView(): RecyclerView? {
    return when {
        this == null -> null
        this is RecyclerView -> this
        else -> this.parent.findRecyclerView()
    }
}

fun RecyclerView.ViewHolder.getItemContext(): Context = itemView.context

fun View.notifyRecyclerViewChanged() {
    // Finds the nearest RecyclerView ancestor; post defers the refresh to the view's message
    // queue.
    val container = generateSequence(parent) { it.parent }.firstOrNull { it is RecyclerView } as? RecyclerView
    container?.run {
        post {
            adapter?.notifyDataSetChanged()
        }
    }
}

fun <T : ViewGroup.LayoutParams> View.applyLayoutParams(
    cls: Class<T>,
    consumer: Consumer<T>
) {
    // Only the cast is guarded, so params of another class are skipped. Assigning them back makes
    // the view lay out again.
    runCatching { cls.cast(layoutParams) }
        .onSuccess {
            consumer.accept(it)
            layoutParams = it
        }
}

fun View.setVisible(visible: Boolean) {
    // Uses GONE, so a hidden view takes no space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}
