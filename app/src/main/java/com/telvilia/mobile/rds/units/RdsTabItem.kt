/*
 * Tab items report whether they start selected; default is not selected.
 */
package com.telvilia.mobile.rds.units

interface RdsTabItem {
    fun isSelected() = false
}
