/*
 * Describes what a shortcut list entry supplies. The holder treats a null style, image type, image
 * or URL as absent and falls back for each.
 */
package com.telvilia.mobile.rds.units.shortcut

import android.graphics.drawable.Drawable
import com.telvilia.mobile.rds.units.commonlist.RdsBaseListEntry

interface ShortcutItem : RdsBaseListEntry {
    fun getName(): CharSequence?

    fun getImageUrl(): String?

    fun getImage(): Drawable?

    fun getImageType(): ShortcutItemView.ImageType?

    fun getStyle(): ShortcutItemView.Style?

    fun hasNewBadge(): Boolean
}
