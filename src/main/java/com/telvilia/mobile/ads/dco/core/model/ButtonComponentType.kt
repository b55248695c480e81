/*
 * Declares five string constants for button component type values.
 */
package com.telvilia.mobile.ads.dco.core.model

object ButtonComponentType {
    const val ICON = "ICON"
    const val TEXT = "TEXT"
    const val FILL = "FILL"
    const val OUTLINE = "OUTLINE"
    const val PLAIN = "PLAIN"
}
