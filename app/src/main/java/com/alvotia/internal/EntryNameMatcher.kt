package com.alvotia.internal

internal class EntryNameMatcher(val entry: TimedEntry2) : Function1<TimedEntry2, Boolean> {
    override fun invoke(p0: TimedEntry2): Boolean {
        return p0.key == entry.key
    }
}
