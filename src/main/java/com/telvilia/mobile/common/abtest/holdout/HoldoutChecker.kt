/*
 * Defines holdout lookups for A/B keys of type T, with two default methods built on the abstract
 * ones. isABEnabled turns group letters into Value entries and defers to checkHoldoutStatus.
 * checkValueWithHoldout replaces values with "A" unless the holdout's map key is in a group
 * allowed for its status.
 */
package com.telvilia.mobile.common.abtest.holdout

import com.telvilia.mobile.abtest.extentions.ABTestInfo.Value
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC
import com.telvilia.mobile.common.multisourcemap.abtestmap.isD

interface HoldoutChecker<T> {

    fun getABAssignments(): String

    fun getHoldout(holdoutKey: T): Holdout?

    fun checkHoldoutStatus(holdoutKey: T, checkABValues: List<Value>): Boolean

    fun isABEnabled(holdoutKey: T, enableGroup: List<String>): Boolean {
        val checkABValues = enableGroup.map {
            // The first character's offset from 'A' indexes Value.entries in declaration order, so
            // "B" gives 1. An empty string falls back to '0', which gives -17. Any out-of-range
            // index maps to UNKNOWN.
            val abAssignmentChar = it.getOrNull(0)?.code ?: '0'.code
            val abAssignmentValueIndex = abAssignmentChar - 'A'.code
            Value.entries.getOrNull(abAssignmentValueIndex) ?: Value.UNKNOWN
        }
        return checkHoldoutStatus(holdoutKey, checkABValues)
    }

    fun checkValueWithHoldout(holdoutKey: T, valueSet: List<String>): List<String> {
        // With no holdout, a copy of the input is returned unchanged.
        val holdout = getHoldout(holdoutKey) ?: return valueSet.toList()

        return valueSet.map { value ->
            when (holdout.holdoutStatus) {
                HoldoutStatus.IN_PROGRESS -> {
                    if(holdout.holdoutMapKey == null || !holdout.holdoutMapKey.isC()) Value.A.name
                    else value
                }
                HoldoutStatus.IN_VALIDATION -> {
                    // Because && binds tighter than ||, this reads as a null key or a key that is
                    // neither C nor D.
                    if(holdout.holdoutMapKey == null || !holdout.holdoutMapKey.isC() && !holdout.holdoutMapKey.isD()) Value.A.name
                    else value
                }
                HoldoutStatus.LAUNCHED -> {
                    if(holdout.holdoutMapKey == null || !holdout.holdoutMapKey.isB() && !holdout.holdoutMapKey.isC() && !holdout.holdoutMapKey.isD()) Value.A.name
                    else value
                }
            }
        }
    }
}
