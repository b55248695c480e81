/*
 * Supplies a fill tab item with no name, no icons and no tint, for subclasses to override
 * selectively.
 */
package com.telvilia.mobile.rds.units

open class BasicFillTabItem: FillTabItem {

    override val name: String? get() = null
    override val leftIcon: String? get() = null
    override val isUsingImageTint: Boolean get() = false
    override val leftIconType: FillTab.IconType get() = FillTab.IconType.NONE

    override val rightIcon: String? get() = null
}
