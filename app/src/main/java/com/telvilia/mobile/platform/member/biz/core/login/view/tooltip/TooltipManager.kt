/*
 * Holds tooltip wrappers keyed by popup target, kept in insertion order; clear() drops them all.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view.tooltip

class TooltipManager(private val visibilityChecker: TooltipCloseChecker) {

    private val tooltips: MutableMap<PopupTargetInfo, TooltipWrapper> = linkedMapOf()

    fun clear() {
        tooltips.clear()
    }

}
