package com.alvotia.internal

internal class RulesConfigContentComparator : Matcher2 {
    // True when the two configs differ in any field.
    override fun matches(p1: Any?, p2: Any?): Boolean {
        val first = p1 as SnapshotData?
        val second = p2 as SnapshotData?
        return !(
                ListUtils.sameElements(first?.items, second?.items) &&
                first?.count == second?.count &&
                first?.limit == second?.limit &&
                first?.enabled == second?.enabled
                )
    }
}
