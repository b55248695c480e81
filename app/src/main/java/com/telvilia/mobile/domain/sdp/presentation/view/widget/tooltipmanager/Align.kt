/*
 * Holds two enums of placement options, one horizontal and one vertical. Each enum has a lenient
 * parser that turns a name string into a constant and falls back to a default given by the caller.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager

object Align {
    // Horizontal align
    enum class Horizontal {
        CENTER,
        TO_LEFT,
        TO_RIGHT,
        ALIGN_LEFT,
        ALIGN_RIGHT,
        BY_OFFSET;

        companion object {
            /**
             * Returns defaultValue for a null name or for any name that is not an exact,
             * case-sensitive constant name, because valueOf then throws IllegalArgumentException;
             * for example "center" yields the default while "CENTER" yields CENTER.
             */
            fun valueOfOrDefault(
                name: String?, defaultValue: Horizontal
            ): Horizontal {
                return try {
                    if (name != null) valueOf(name) else defaultValue
                } catch (e: IllegalArgumentException) {
                    defaultValue
                }
            }
        }
    }

    // Vertical align
    enum class Vertical {
        CENTER,
        ABOVE,
        BELOW,
        ALIGN_TOP,
        ALIGN_BOTTOM;

        companion object {
            /**
             * Uses the same fallback rule as Horizontal.valueOfOrDefault.
             */
            fun valueOfOrDefault(
                name: String?, defaultValue: Vertical
            ): Vertical {
                return try {
                    if (name != null) valueOf(name) else defaultValue
                } catch (e: IllegalArgumentException) {
                    defaultValue
                }
            }
        }
    }
}
