/*
 * Wraps a mutable set so that changes take a write lock and queries take a read lock. Many readers
 * can run at once while a writer waits for them. forEachLocked holds the read lock for the whole
 * walk, so a writer on another thread blocks until the action returns. The iterator returned by
 * iterator() reads the backing set without taking any lock.
 */
package com.telvilia.mobile.livestream.clog

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * Not like standard MutableSet operations, [forEachLocked] method uses a ways of *read lock*. DON'T E.g.:
 *
 * ```
 * readWriteLockSet.forEachLocked { it.doSomethingTo(otherSet) } // This is deadlocked if otherSet is another instance equals to this
 * ```
 */
class ReadWriteLockSet<E> : MutableSet<E> {
    /**
     * mutableSetOf keeps insertion order, so forEachLocked visits elements in the order they were
     * added.
     */
    private val delegate = mutableSetOf<E>()
    private val lock = ReentrantReadWriteLock()

    /**
     * Goes through sizeLocked, so the count is read under the read lock.
     */
    override val size: Int
        get() = sizeLocked()

    override fun add(element: E): Boolean {
        lock.writeLock().withLock {
            return delegate.add(element)
        }
    }

    override fun addAll(elements: Collection<E>): Boolean {
        lock.writeLock().withLock {
            return delegate.addAll(elements)
        }
    }

    /**
     * The action runs with the read lock held. Calling add or remove on this set from inside it on
     * the same thread blocks, because a ReentrantReadWriteLock read lock cannot be upgraded to a
     * write lock.
     */
    fun forEachLocked(action: (E) -> Unit) {
        lock.readLock().withLock {
            delegate.forEach(action)
        }
    }

    override fun clear() {
        lock.writeLock().withLock {
            delegate.clear()
        }
    }

    override fun contains(element: E): Boolean {
        lock.readLock().withLock {
            return delegate.contains(element)
        }
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        lock.readLock().withLock {
            return delegate.containsAll(elements)
        }
    }

    override fun isEmpty(): Boolean {
        lock.readLock().withLock {
            return delegate.isEmpty()
        }
    }

    override fun iterator(): MutableIterator<E> {
        return delegate.iterator()
    }

    override fun remove(element: E): Boolean {
        lock.writeLock().withLock {
            return delegate.remove(element)
        }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        lock.writeLock().withLock {
            return delegate.removeAll(elements)
        }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        lock.writeLock().withLock {
            return delegate.retainAll(elements)
        }
    }

    fun sizeLocked(): Int {
        lock.readLock().withLock {
            return delegate.size
        }
    }
}
