/*
 * Type string constants for rich items, each equal to its own name.
 */
package com.telvilia.mobile.ads.dco.ui.rich.model

object RichType {
    const val TEXT = "TEXT"
    const val IMAGE = "IMAGE"
    const val CONTAINER = "CONTAINER"
    const val SPACING = "SPACING"
}
