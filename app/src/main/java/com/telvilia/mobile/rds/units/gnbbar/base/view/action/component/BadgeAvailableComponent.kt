/*
 * Contract for components that can show a numeric badge or hide it.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.view.action.component

interface BadgeAvailableComponent {
    fun showBadge(num: Int)
    fun hideBadge()
}
