/*
 * Declares three string constants for badge component type values.
 */
package com.telvilia.mobile.ads.dco.core.model

object BadgeComponentType {
    const val FILL = "FILL"
    const val OUTLINE = "OUTLINE"
    const val TEXT = "TEXT"
}
