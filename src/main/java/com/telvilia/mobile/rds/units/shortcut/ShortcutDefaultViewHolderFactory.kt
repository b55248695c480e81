/*
 * Creates list view holders for shortcut items. Each holder wraps a new ShortcutItemView built in
 * the SMALL style, which onBind may replace with the item's own style.
 */
package com.telvilia.mobile.rds.units.shortcut

import android.view.ViewGroup
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory

class ShortcutDefaultViewHolderFactory : RdsBaseViewHolderFactory<ShortcutItem> {
    override fun createViewHolder(parent: ViewGroup): RdsBaseViewHolder<ShortcutItem> {
        val v: ShortcutItemView = ShortcutItemView.create(parent.context, ShortcutItemView.Style.SMALL)
        return ShortcutDefaultViewHolder(v)
    }
}
