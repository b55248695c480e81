/*
 * Lets a ViewGroup's children be walked as a lazy Kotlin Sequence, backed by an index-based
 * iterator that checks childCount on every hasNext and can remove the child it just returned.
 */
package com.telvilia.mobile.rds.units.internal

import android.view.View
import android.view.ViewGroup

internal fun ViewGroup.children(): Sequence<View> {
    return object : Sequence<View> {
        override fun iterator(): Iterator<View> {

            return this@children.childIterator()
        }
    }
}

internal fun ViewGroup.childIterator(): MutableIterator<View> {
    return object : MutableIterator<View> {
        private var index = 0

        override fun next(): View {
            // getChildAt gives null for an index out of range, so that case is turned into an
            // exception.
            return this@childIterator.getChildAt(index++) ?: throw IndexOutOfBoundsException()
        }

        override fun hasNext() = index < this@childIterator.childCount

        override fun remove() {
            // Steps the index back, because the following children shift down one slot and the
            // next call must return the one now at that index.
            this@childIterator.removeViewAt(--index)
        }
    }
}
