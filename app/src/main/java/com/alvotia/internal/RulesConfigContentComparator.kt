package com.alvotia.internal

internal class RulesConfigContentComparator : Matcher2<RulesConfig> {
    // True when the two configs differ in any field.
    override fun matches(first: RulesConfig?, second: RulesConfig?): Boolean {
        return !(
                ListUtils.sameElements(first?.items, second?.items) &&
                first?.count == second?.count &&
                first?.limit == second?.limit &&
                first?.enabled == second?.enabled
                )
    }
}
