/*
 * Collects state-to-value entries and produces a StateList in which each state appears once and
 * the wildcard default, if any, comes last. Entries are kept in call order while the default is
 * held apart. build picks a path by entry count, and the path for two or more entries removes
 * duplicate states. An existing StateList can seed the builder.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import java.util.AbstractMap
import java.util.Collections
import java.util.HashSet
import java.util.LinkedList

@StateListDslMarker
class StateListBuilder<T : Any>(initValue: StateList<T>? = null) {
    private val entries: LinkedList<Map.Entry<StateList.State, T>> = LinkedList()
    private var defaultEntry: Map.Entry<StateList.State, T>? = null

    init {
        // Splits the seed: wildcard entries become the default, a later one replacing an earlier
        // one, and all others are kept in order.
        initValue?.entries?.size?.also { size ->
            for (i: Int in 0 until size) {
                val entry = initValue.entries[i]
                if (entry.key == StateList.wildcard) {
                    defaultEntry = entry
                } else {
                    entries.add(entry)
                }
            }
        }
    }

    fun build(): StateList<T> {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("StateListBuilder#build")
            }
            val defaultEntry = defaultEntry
            return when (entries.size) {
                // With no state entries, the result is a list of just the default, or an empty
                // list.
                0 -> buildSingle(defaultEntry)
                1 -> buildWithDefault(defaultEntry)
                else -> buildMultiple(entries.size, defaultEntry)
            }
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    private fun buildSingle(
        entry: Map.Entry<StateList.State, T>?
    ): StateList<T> {
        return if (entry != null) {
            StateList(Collections.singletonList(entry))
        } else StateList()
    }

    private fun buildWithDefault(defaultEntry: Map.Entry<StateList.State, T>?): StateList<T> {
        return if (defaultEntry != null) {
            StateList(
                Collections.unmodifiableList(
                    listOf(entries.first(), defaultEntry)
                )
            )
        } else {
            StateList(Collections.singletonList<Map.Entry<StateList.State, T>>(entries.first))
        }
    }

    private fun buildMultiple(
        size: Int, defaultEntry: Map.Entry<StateList.State, T>?
    ): StateList<T> {
        // Keeps the last entry added for each state, at that entry's position, with the default
        // last. Example: A→1, B→2, A→3 with default D gives [D, A→3, B→2] while walking back, and
        // [B→2, A→3, D] after the reverse.
        val currentSet: MutableSet<StateList.State> = HashSet(size)
        val buffer = ArrayList<Map.Entry<StateList.State, T>>(size).also {
            val iterator = entries.listIterator(size)
            if (defaultEntry != null) {
                it.add(defaultEntry)
            }
            // Walk backwards so the last entry added for each state wins.
            while (iterator.hasPrevious()) {
                val entry = iterator.previous()
                if (!currentSet.contains(entry.key)) {
                    it.add(entry)
                    currentSet.add(entry.key)
                }
            }
        }
        // Reversing restores forward order and moves the default, which was added first, to the
        // end.
        buffer.reverse()
        return StateList(Collections.unmodifiableList(buffer))
    }

    fun addDefault(value: T): StateListBuilder<T> {
        // Appends an entry keyed by StateList.disabled, not the wildcard. Repeated calls add more
        // entries, and build keeps the last one for that state.
        entries.add(
            AbstractMap.SimpleImmutableEntry(
                StateList.disabled, value
            )
        )
        return this
    }

    fun setDefault(value: T): StateListBuilder<T> {
        // Replaces any earlier default.
        defaultEntry = AbstractMap.SimpleImmutableEntry(
            StateList.wildcard, value
        )
        return this
    }

    fun addState(value: T, vararg states: StateList.State): StateListBuilder<T> {
        // Combines the states into one key in argument order, so addState(c, selected, enabled)
        // keys on [selected, enabled]. Passing no states throws UnsupportedOperationException.
        if (states.isEmpty()) {
            throw UnsupportedOperationException("Empty array can't be reduced.")
        } else {
            var state = states.first()
            for (i: Int in 1..states.lastIndex) {
                state = state.combineWith(states[i])
            }
            entries.add(
                AbstractMap.SimpleImmutableEntry(state, value)
            )
        }
        return this
    }
}
