package com.telvilia.mobile.common.util

/**
 * Walks the tree under this node breadth-first, starting with the node itself; [children] gives
 * the direct children of a node.
 */
fun <T> T.bfsSequence(children: (T) -> Iterable<T>): Sequence<T> = sequence {
    val queue = ArrayDeque<T>()
    queue.addLast(this@bfsSequence)
    while (queue.isNotEmpty()) {
        val node = queue.removeFirst()
        yield(node)
        children(node).forEach { queue.addLast(it) }
    }
}
