package com.alvotia.internal

internal class EntryNameMatcher(val entry: TimedEntry) : Function1<TimedEntry, Boolean> {
    override fun invoke(p0: TimedEntry): Boolean {
        return p0.key == entry.key
    }
}
