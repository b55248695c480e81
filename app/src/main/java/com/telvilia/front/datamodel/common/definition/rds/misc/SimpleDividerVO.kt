/*
 * Pairs optional vertical and horizontal SimpleDividerConfigVO settings, and either may stay null.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class SimpleDividerVO(
    var verticalDivider: SimpleDividerConfigVO? = null,
    var horizontalDivider: SimpleDividerConfigVO? = null
): Serializable
