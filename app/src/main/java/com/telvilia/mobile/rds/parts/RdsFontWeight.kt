package com.telvilia.mobile.rds.parts

/**
 * The type of the typeface's font's weight defined in RDS design system.
 */
enum class RdsFontWeight {
    /**
     * Usually be `normal` in typeface's font weight.
     */
    REGULAR,

    /**
     * The medium weight defined in RDS design system.
     */
    MEDIUM,

    /**
     * Usually be `bold` in typeface's font weight.
     */
    BOLD
}
