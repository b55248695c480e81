/*
 * Lifecycle stages for page history; toString gives the matching Activity callback name.
 */
package com.telvilia.mobile.monitoring.history.data

enum class HistoryState {
    CREATE, START, STOP, DESTROY;

    override fun toString() = when (this) {
        CREATE -> "onCreate"
        START -> "onStart"
        STOP -> "onStop"
        DESTROY -> "onDestroy"
    }
}
