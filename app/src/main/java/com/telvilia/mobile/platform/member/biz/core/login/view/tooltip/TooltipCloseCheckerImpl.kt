/*
 * Records, per tooltip id, that the tooltip was closed by storing a true flag in shared
 * preferences under a key built from the id; ids never closed read as false.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view.tooltip

import com.telvilia.mobile.foundation.cache.SharedPref

class TooltipCloseCheckerImpl(private val pref: SharedPref): TooltipCloseChecker {

    private fun getClosedKey(tooltipId: String) = "member_tooltip_closed_$tooltipId"

    override fun hasBeenClosed(tooltipId: String): Boolean {
        return pref.getBoolean(getClosedKey(tooltipId), false)
    }

    override fun onClosed(tooltipId: String) {
        pref.setBoolean(getClosedKey(tooltipId), true)
    }
}
