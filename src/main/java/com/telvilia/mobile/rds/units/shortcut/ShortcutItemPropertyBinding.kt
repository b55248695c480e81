/*
 * Holds a shortcut item's label color token, defaulting to the shortcut label token when none is
 * passed.
 */
package com.telvilia.mobile.rds.units.shortcut

import com.telvilia.mobile.platform.rds.token.key.ColorToken

abstract class ShortcutItemPropertyBinding(
    shotcutItemTextColor: ColorToken = ColorToken.RDS_COMP_SHORTCUT_LABEL_COLOR
) {
    private val textColor: ColorToken = shotcutItemTextColor
}
