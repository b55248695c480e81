/*
 * Holds a nudge id, a day count before showing again, and a suppress flag.
 */
package com.telvilia.mobile.commonui.business.easylogin

data class DismissOption(
    val nudgeId: String?,
    val daysUntilNextView: Int,
    val userIntendedSuppress: Boolean
)
