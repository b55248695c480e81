package com.alvotia.internal

internal class EntryEqualityChecker : Matcher2 {
    // True when the two entries differ in their items or in their flag.
    override fun matches(p1: Any?, p2: Any?): Boolean {
        val entry1 = p1 as ListFlagPair?
        val entry2 = p2 as ListFlagPair?
        return !(ListUtils.sameElements(entry1?.items, entry2?.items) && entry1?.enabled == entry2?.enabled)
    }
}
