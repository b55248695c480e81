/*
 * An ordered list of state-to-value pairs. StateListBuilder produces them with the wildcard
 * default placed last. valueFor looks values up by exact state equality, while matchValue and
 * toColorStateList depend on first-match order, so entry order decides which value wins. The
 * companion converts to and from ColorStateList and resolves color tokens against a theme into
 * plain color ints.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcel
import android.os.Trace
import android.util.StateSet
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.foundation.TokenResolver
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import java.util.AbstractMap
import java.util.Arrays
import java.util.Collections

/**
 * entries keeps the order it is given, and nothing here removes duplicate states, so a hand-built
 * list may hold the same state twice.
 */
class StateList<out T : Any> internal constructor(internal val entries: List<Map.Entry<State, T>>) {
    internal constructor() : this(listOf())

    @Suppress("unused")
    internal constructor(value: T) : this(Collections.singletonList(AbstractMap.SimpleImmutableEntry(wildcardState, value)))

    /**
     * Wraps a state-set int array with content-based equality. Arrays compare element by element
     * and in order, so [selected, enabled] and [enabled, selected] are different keys.
     */
    class State(val stateSet: IntArray) {
        fun combineWith(other: State): State {
            return State(stateSet.plus(other.stateSet))
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is State) {
                return false
            }
            return Arrays.equals(this.stateSet, other.stateSet)
        }

        override fun hashCode(): Int {
            return this.stateSet.contentHashCode()
        }
    }

    /**
     * Finds the value whose state equals the given one exactly, with no Android state matching.
     * Looking up [state_selected] therefore does not find an entry keyed [state_selected,
     * state_enabled]. Returns null when nothing matches.
     */
    fun valueFor(state: State): T? {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("StateList#get")
            }
            return when (entries.size) {
                0 -> null
                1 -> entries.elementAt(0).takeIf { it.key == state }?.value
                else -> {
                    val lastIndex = entries.size
                    val upwardIterator = entries.listIterator(0)
                    val downwardIterator = entries.listIterator(lastIndex)
                    // Checks from both ends at once. For 3 entries the loop runs i = 0 and 1:
                    // first entries 0 and 2, then entry 1 from each side. If a state appears
                    // twice, the copy nearer an end is found first, with the front winning at
                    // equal distance.
                    for (i: Int in 0..lastIndex / 2) {
                        if (upwardIterator.hasNext()) {
                            val entry = upwardIterator.next()
                            if (entry.key == state) {
                                return entry.value
                            }
                        }
                        if (downwardIterator.hasPrevious()) {
                            val entry = downwardIterator.previous()
                            if (entry.key == state) {
                                return entry.value
                            }
                        }
                    }
                    null
                }
            }
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    companion object {
        /**
         * StateSet.WILD_CARD is an empty set, which stateSetMatches treats as matching any state.
         * StateList uses it as the key of the default value.
         */
        private val wildcardState = State(StateSet.WILD_CARD)

        private val enabledState = State(
            stateSet = intArrayOf(android.R.attr.state_enabled)
        )
        /**
         * A negative attribute id means the state must be absent, so this key stands for not
         * enabled.
         */
        private val disabledState = State(
            stateSet = intArrayOf(-android.R.attr.state_enabled)
        )
        private val selectedState = State(
            stateSet = intArrayOf(android.R.attr.state_selected)
        )
        private val unselectedState = State(
            stateSet = intArrayOf(-android.R.attr.state_selected)
        )
        private val checkedState = State(
            stateSet = intArrayOf(android.R.attr.state_checked)
        )
        private val uncheckedState = State(
            stateSet = intArrayOf(-android.R.attr.state_checked)
        )

        val disabled: State
            get() = disabledState

        val wildcard: State
            get() = wildcardState

        /**
         * Builds a StateList<Int> holding the color list's state sets and colors in their order.
         * When the list is not stateful, it holds only the default color.
         */
        fun fromColorStateList(colorStateList: ColorStateList): StateList<Int> {
            return stateList<Int> {
                buildFromColorStateList(colorStateList, this)
            }
        }

        private fun buildFromColorStateList(
            colorStateList: ColorStateList,
            builder: StateListBuilder<Int>
        ) {
            if (!colorStateList.isStateful) {
                builder.setDefault(colorStateList.defaultColor)
                return
            }
            // Read the state sets and colors back from the parcelled form of the ColorStateList.
            val parcel = Parcel.obtain()
            try {
                colorStateList.writeToParcel(parcel, 0)

                parcel.setDataPosition(0)
                // The code reads this layout: a count, then that many state int arrays, then one
                // int array of colors. Pairs missing either part are skipped.
                val entries = parcel.readInt()
                val stateSet = arrayOfNulls<IntArray>(entries)
                for (i in 0 until entries) {
                    @Suppress("KotlinConstantConditions") stateSet[i] = parcel.createIntArray()
                }
                val colors = parcel.createIntArray()
                for (i in 0 until entries) {
                    val state = stateSet.getOrNull(i)
                    val color = colors?.get(i)
                    if (color != null && state != null) {
                        builder.addState(color, State(state))
                    }

                }
            } catch (e: Exception) {
                // Any failure while reading falls back to the default color. Pairs added before
                // the failure stay in the builder.
                builder.setDefault(colorStateList.defaultColor)
            } finally {
                parcel.recycle()
            }
        }

        /**
         * Copies entries in order into parallel arrays. ColorStateList picks the first state set
         * that matches, so the wildcard default must come last to act as fallback. Each value must
         * be a Number, or the cast throws ClassCastException.
         */
        fun StateList<*>.toColorStateList(): ColorStateList {
            return try {
                if (isTracingEnabled()) {
                    Trace.beginSection("StateList#toColorStateList")
                }
                val stateMatrix: Array<IntArray> = Array(entries.size) { IntArray(0) }
                val colorArray = IntArray(entries.size) { 0 }
                entries.forEachIndexed { i, s ->
                    stateMatrix[i] = s.key.stateSet
                    colorArray[i] = (s.value as Number).toInt()
                }
                ColorStateList(stateMatrix, colorArray)
            } finally {
                if (isTracingEnabled()) {
                    Trace.endSection()
                }
            }
        }

        /**
         * The call forms that take the state list as their first argument.
         */
        fun toColorStateList(stateList: StateList<*>): ColorStateList = stateList.toColorStateList()

        fun resolveTokens(stateList: StateList<ColorToken>, theme: Theme?): StateList<Int> = stateList.resolveTokens(theme)

        fun resolve(stateList: StateList<ColorToken>, theme: Theme?): StateList<Int> = stateList.resolveTokens(theme)

        /**
         * Keeps every key and the order, replacing each token with its color for the theme. A
         * token that resolves to null becomes Color.BLACK.
         */
        fun StateList<ColorToken>.resolveTokens(theme: Theme?): StateList<Int> {
            return try {
                if (isTracingEnabled()) {
                    Trace.beginSection("StateList#tokenToColorStateList")
                }
                StateList(entries
                    .map {
                        AbstractMap.SimpleImmutableEntry(
                            it.key,
                            TokenResolver.resolveColor(it.value, theme) ?: Color.BLACK
                        )
                    })
            } finally {
                if (isTracingEnabled()) {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * The value of the wildcard entry only, or null when there is none.
     */
    internal val defaultValue: T?
        get() = valueFor(wildcardState)

    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (this === other) return true
        if (other !is StateList<*>) return false
        // Compares entries in order by key and value, so the same pairs in another order are
        // unequal.
        if (entries != other.entries) return false
        return true
    }

    override fun hashCode(): Int {
        return entries.hashCode() * 31
    }
}
