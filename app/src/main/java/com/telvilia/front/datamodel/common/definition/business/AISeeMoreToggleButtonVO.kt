/*
 * Holds the settings for the "see more" toggle, with one FlexBoxVO button for each direction.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO

import java.io.Serializable

/**
 * canCollapse defaults to false. Both buttons are nullable, so either one may be absent.
 */
open class AISeeMoreToggleButtonVO constructor(
    var canCollapse: Boolean = false,
    var expandButton: FlexBoxVO? = null,
    var collapseButton: FlexBoxVO? = null
) : Serializable {
}
