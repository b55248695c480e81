/*
 * Holds serializable sizing, margin, flex and minimum-size values for one child of the deprecated
 * flex box layout.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamiclayout

import java.io.Serializable

/**
 * Defaults are zero or false, except alignSelf at null, flexShrink at 1 and flexBasisPercent at
 * -1.
 */
@Deprecated("Flexbox is deprecated. Please consult https://wiki.example/x/PlMTlg for alternative solutions.")
open class FlexBoxChildItemLayoutParamsVO(
    var width: Int = 0,
    var height: Int = 0,
    var alignSelf: String? = null,
    var wrapBefore: Boolean = false,

    var marginTop: Int = 0,
    var marginBottom: Int = 0,
    var marginStart: Int = 0,
    var marginEnd: Int = 0,

    var flexGrow: Float = 0f,
    var flexShrink: Float = 1f,
    var flexBasisPercent: Float = -1f,

    var minWidth: Int = 0,
    var minHeight: Int = 0
) : Serializable
