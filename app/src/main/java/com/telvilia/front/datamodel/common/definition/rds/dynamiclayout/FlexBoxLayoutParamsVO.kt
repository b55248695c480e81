/*
 * Holds serializable container settings for the deprecated flex box: size, string-valued
 * direction, wrap and alignment modes, and row and column gaps.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamiclayout

import java.io.Serializable

/**
 * String fields default to null and numbers to zero.
 */
@Deprecated("Flexbox is deprecated. Please consult https://wiki.example/x/PlMTlg for alternative solutions.")
open class FlexBoxLayoutParamsVO(
    var width: Int = 0,
    var height: Int = 0,
    var flexDirection: String? = null,
    var flexWrap: String? = null,
    var alignItems: String? = null,
    var justifyContent: String? = null,
    var alignContent: String? = null,
    var rowGap: Int = 0,
    var columnGap: Int = 0
) : Serializable
