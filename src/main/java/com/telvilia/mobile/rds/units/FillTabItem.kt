/*
 * Describes the label, left and right icons and tint flag that a fill tab shows.
 */
package com.telvilia.mobile.rds.units

interface FillTabItem : RdsTabItem {
    val name: String?

    val leftIcon: String?

    val leftIconType: FillTab.IconType

    val rightIcon: String?

    val isUsingImageTint: Boolean
}
