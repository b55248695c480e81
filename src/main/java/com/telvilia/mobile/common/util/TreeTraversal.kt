/*
 * Walks a tree through a children function alone. collectPathUntil returns the path from the root
 * to the first match in a depth-first search, and generateBfsSequence lazily yields nodes level by
 * level.
 */
package com.telvilia.mobile.common.util

import kotlin.collections.ArrayDeque

fun collectPathUntil(
    target: Any?,
    predicate: (Any?) -> Boolean,
    childrenSelector: (Any?) -> Iterable<Any?>
): List<Any?> =
    mutableListOf<Any?>().also { path -> searchPath(path, target, predicate, childrenSelector) }

private fun searchPath(
    t: MutableList<Any?>,
    target: Any?,
    pred: (Any?) -> Boolean,
    children: (Any?) -> Iterable<Any?>
): Boolean {
    t.add(target)
    if (pred(target)) return true
    for (child in children(target)) {
        if (searchPath(t, child, pred, children)) return true
    }

    // Backtracks by dropping this node once no branch below it matched, so a search that finds
    // nothing returns an empty list.
    t.removeAt(t.size - 1)
    return false
}


fun generateBfsSequence(root: Any?, childrenSelector: (Any?) -> Iterable<Any?>): Sequence<Any?> = sequence {
    val q = ArrayDeque<Any?>()
    q.add(root)
    while (q.isNotEmpty()) {
        val curr = q.removeFirst()
        yield(curr)
        q.addAll(childrenSelector(curr))
    }
}
