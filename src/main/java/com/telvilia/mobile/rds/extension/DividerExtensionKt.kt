/*
 * Binds divider data onto a Divider view. A null view is skipped, null data hides the view, and
 * otherwise the view is shown and style, color level and theme are applied only where the data
 * gives them. The two string parsers map names to enum constants, log unknown names and fall back
 * to a default, so only null input yields null.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsLogService
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

fun Divider?.applyDivider(vo: DividerVO?,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()) {
    val target: Divider = this ?: return
    // Null data hides the divider and skips all styling, so settings from an earlier bind stay on
    // the hidden view.
    val data = vo ?: return setGone()
    setVisible()

    data.style?.let { style ->
        style.parseStyle()?.also {
            target.applyStyle(it)
        }
    }
    data.colorLevel?.let { colorLevel ->
        colorLevel.parseColorLevel()?.also {
            target.colorLevel = it
        }
    }
    data.theme?.let { theme ->
        target.applyTheme(theme.parseTheme(extensionServiceProvider))
    }
}

/**
 * valueOf is case-sensitive. For example, "primary" matches no constant, so it is logged and
 * returned as PRIMARY. Because of this, the ?.also in applyDivider runs for every non-null string.
 */
fun String?.parseColorLevel(): Divider.ColorLevel? {
    val colorLevel = this ?: return null
    val value = try {
        Divider.ColorLevel.valueOf(colorLevel)
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: NullPointerException) {
        null
    }

    if (value == null) {
        RdsExtensionServiceProvider.getInstance().get<RdsLogService>(RDS_SERVICE_LOGGER).log(
        "RdsTag", "Invalid ColorLevel value found: $colorLevel")
    }
    return value ?: Divider.ColorLevel.PRIMARY
}

/**
 * Follows the same pattern as parseColorLevel, with HORIZONTAL_SMALL as the fallback for any
 * unmatched name.
 */
fun String?.parseStyle(): Divider.Style? {
    val style = this ?: return null
    val value = try {
        Divider.Style.valueOf(style)
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: NullPointerException) {
        null
    }

    if (value == null) {
        RdsExtensionServiceProvider.getInstance().get<RdsLogService>(RDS_SERVICE_LOGGER).log(
        "RdsTag", "Invalid ColorLevel value found: $style")
    }
    return value ?: Divider.Style.HORIZONTAL_SMALL
}
