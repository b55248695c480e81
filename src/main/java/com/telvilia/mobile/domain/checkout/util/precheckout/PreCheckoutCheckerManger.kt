/*
 * A process-wide list of pre-checkout checkers, filled through chained reset and addChecker calls
 * and evaluated by runChecks. Entries stay in the list until reset is called.
 */
package com.telvilia.mobile.domain.checkout.util.precheckout

object PreCheckoutCheckerManger {

    private val checkers: MutableList<PreCheckoutChecker> = mutableListOf()

    fun reset() :PreCheckoutCheckerManger {
        checkers.clear()
        return this
    }

    fun runChecks() :Boolean {
        // Runs the checkers in insertion order and stops at the first failing one, calling only
        // that checker's onFailAction. An empty list returns true.
        checkers.forEach {
            if (!it.check()) {
                it.onFailAction()
                return false
            }
        }
        return true
    }

    fun addChecker(preCheckoutChecker: PreCheckoutChecker) :PreCheckoutCheckerManger {
        checkers.add(preCheckoutChecker)
        return this
    }
}
