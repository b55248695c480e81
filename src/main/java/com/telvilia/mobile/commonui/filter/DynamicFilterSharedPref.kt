/*
 * Remembers which tooltip keys were recorded and persists them, so a tooltip shows only until its
 * key is added.
 */
package com.telvilia.mobile.commonui.filter

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref

object DynamicFilterSharedPref: BaseSharedPref() {

    private val KEY: String = "DYNAMIC_FILTER_TOOLTIP"

    /**
     * Read once, at first use.
     */
    private val tooltipKeys: MutableSet<String> = sharedPref.getMutableSet(KEY, HashSet())

    @JvmStatic
    fun addTooltipKey(key: String) {
        tooltipKeys.add(key)
        sharedPref.putMutableSet(KEY, tooltipKeys)
    }

    @JvmStatic
    fun shouldShowTooltip(key: String): Boolean = !tooltipKeys.contains(key)

}
