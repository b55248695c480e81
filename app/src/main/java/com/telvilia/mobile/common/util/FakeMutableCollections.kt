/*
 * Hands out shared placeholder collections cast to the requested type parameters. The iterator
 * reports no elements, throws NoSuchElementException on next and IllegalStateException on remove.
 */
package com.telvilia.mobile.common.util

import java.util.NoSuchElementException

/**
 * The cast cannot fail at use, since the iterator never yields an element.
 */
@Suppress("UNCHECKED_CAST")
fun <T> fakeMutableIterator(): MutableIterator<T> = FakeMutableIterator as MutableIterator<T>
@Suppress("UNCHECKED_CAST")
fun <K, V> fakeMutableMap(): MutableMap<K, V> = FakeMutableMap.INSTANCE as MutableMap<K, V>
@Suppress("UNCHECKED_CAST")
fun <T> fakeMutableSet(): MutableSet<T> = FakeMutableSet.INSTANCE as MutableSet<T>

private object FakeMutableIterator : MutableIterator<Any> {
    override fun hasNext(): Boolean = false

    override fun next(): Nothing = throw NoSuchElementException()

    fun throwIllegalState(): Nothing = throw IllegalStateException()

    override fun remove() {
        throwIllegalState()
    }
}
