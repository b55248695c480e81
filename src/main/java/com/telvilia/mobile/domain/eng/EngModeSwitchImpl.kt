/*
 * Implements EngModeSwitch with no effect: the keyword toggle always returns false, and
 * toggleEngMode does nothing.
 */
package com.telvilia.mobile.domain.eng

import android.content.Context
import com.telvilia.mobile.domain.eng.common.EngModeSwitch

internal class EngModeSwitchImpl : EngModeSwitch {

    override fun toggleEngModeByKeyword(context: Context?, keyword: String?): Boolean {
        return false
    }

    override fun toggleEngMode(context: Context) {
    }

}
