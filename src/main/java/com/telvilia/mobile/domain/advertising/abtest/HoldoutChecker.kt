/*
 * Contract for finding the holdout of a target and gating A/B values by it. Implementers supply
 * getHoldout, getABAssignments and checkHoldoutStatus, and the default methods build on them.
 */
package com.telvilia.mobile.domain.advertising.abtest

import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.multisourcemap.abtestmap.isExemptFromLaunchHoldout
import com.telvilia.mobile.common.multisourcemap.abtestmap.isExemptFromProgressHoldout
import com.telvilia.mobile.common.multisourcemap.abtestmap.isExemptFromValidationHoldout

interface HoldoutChecker<T> {

    fun getHoldout(target: T): Holdout?

    fun getABAssignments(): String

    /**
     * enableGroup 값의 첫 글자를 ABTestInfo.Value로 바꿔서
     * holdout 상태를 체크한다.
     */
    fun isABEnabled(target: T, enableGroup: List<String>): Boolean {
        return checkHoldoutStatus(target, enableGroup.map {
            // For example, "B" maps to entry index 1. An empty string uses '0' instead, which
            // gives index -17 and falls back to UNKNOWN.
            ABTestInfo.Value.entries.getOrElse((it.getOrNull(0)?.code ?: '0'.code) - 'A'.code) { ABTestInfo.Value.UNKNOWN }
        })
    }

    /**
     * holdout 상태와 map key 조건에 맞지 않는 값은 "A"로 바꾼다.
     * holdout이 없으면 값을 그대로 돌려준다.
     */
    fun checkValueWithHoldout(target: T, valueSet: List<String>): List<String> {
        return getHoldout(target)
            ?.let { holdout ->
                return valueSet.map {
                    // A value survives only if the map key is exempt for the current stage.
                    // IN_PROGRESS needs progress exemption, IN_VALIDATION accepts progress or
                    // validation, and LAUNCHED accepts launch, progress or validation. With a null
                    // mapKey, ["B","C"] becomes ["A","A"].
                    when (holdout.status) {
                        HoldoutStatus.IN_PROGRESS ->
                            (holdout.mapKey?.let { isExemptFromProgressHoldout(it) } ?: false).let { v -> if (v) it else "A" }

                        HoldoutStatus.IN_VALIDATION ->
                            if (holdout.mapKey?.let { isExemptFromProgressHoldout(it) } == true) it else if (holdout.mapKey?.let { isExemptFromValidationHoldout(it) } == true) it else "A"

                        HoldoutStatus.LAUNCHED -> {
                            if (holdout.mapKey?.let { isExemptFromLaunchHoldout(it) } == true) it else {
                                if (holdout.mapKey?.let { isExemptFromProgressHoldout(it) } == true) it else if (holdout.mapKey?.let {
                                        isExemptFromValidationHoldout(
                                            it
                                        )
                                    } == true) it else "A"
                            }
                        }
                    }
                }
            } ?: valueSet.toList()
    }

    fun checkHoldoutStatus(target: T, enableGroup: List<ABTestInfo.Value>): Boolean
}
