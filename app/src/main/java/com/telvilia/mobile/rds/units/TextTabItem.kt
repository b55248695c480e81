/*
 * Contract for a text tab: label, icons, badge padding in dp, and defaults of unselected with no
 * custom tab view.
 */
package com.telvilia.mobile.rds.units

import android.content.Context
import android.view.View
import androidx.annotation.Dimension

interface TextTabItem {
    val name: CharSequence?
    val isSelected: Boolean
        get() = false
    val leftIcon: String?
    val rightIcon: String?
    fun createCustomTabView(context: Context): View? {
        return null
    }

    val badgePadding: Int
        @Dimension(unit = Dimension.DP)
        get
}
