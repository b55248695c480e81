package com.alvotia.internal

internal class NameMatcher(val name: String) : (TimedEntry2) -> Boolean {
    override fun invoke(entry: TimedEntry2): Boolean = entry.key == name
}
