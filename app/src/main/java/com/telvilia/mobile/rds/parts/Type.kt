/*
 * Declares three constants, FILL, OUTLINE and TINT, with no data or behavior.
 */
package com.telvilia.mobile.rds.parts

enum class Type {

    FILL,

    OUTLINE,

    TINT
}
