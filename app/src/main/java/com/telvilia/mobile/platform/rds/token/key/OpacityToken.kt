/*
 * Declares eleven opacity token keys: NONE, then 10 through 100 in steps of ten.
 */
package com.telvilia.mobile.platform.rds.token.key

enum class OpacityToken {
    /**
     * Declaration order sets ordinals and compareTo, so NONE is ordinal 0 and
     * RDS_BASIC_OPACITY_100 is ordinal 10.
     */
    RDS_BASIC_OPACITY_NONE,
    RDS_BASIC_OPACITY_10,
    RDS_BASIC_OPACITY_20,
    RDS_BASIC_OPACITY_30,
    RDS_BASIC_OPACITY_40,
    RDS_BASIC_OPACITY_50,
    RDS_BASIC_OPACITY_60,
    RDS_BASIC_OPACITY_70,
    RDS_BASIC_OPACITY_80,
    RDS_BASIC_OPACITY_90,
    RDS_BASIC_OPACITY_100,
}
