package com.telvilia.mobile.rds.units.imagetab

import com.telvilia.mobile.rds.units.commonlist.RdsBaseListEntry

/**
 * An item of an ImageTab: its icon, its label and whether it is the selected tab. Its viewType
 * picks the view holder that shows it.
 */
interface ImageTabItem : RdsBaseListEntry {
    val iconUrl: String?

    val name: CharSequence?

    var isSelected: Boolean
}
