package com.telvilia.mobile.rds.parts

/**
 * Sizes of RDS components that are available in the library.
 */
enum class RdsComponentSize {
    /**
     * Declared from smallest to largest, so ordinal order follows size.
     */
    XSMALL,
    SMALL,
    MEDIUM,
    LARGE,
    XLARGE
}
