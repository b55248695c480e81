/*
 * Payload for the bottom-sheet action: a url, an AnchorProductVO and a BottomSheetContainerVO,
 * each nullable, defaulting to null and Serializable like the enclosing action.
 */
package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import java.io.Serializable

open class ShowRdsBottomSheetWithRemoteEntityListVO(
    var url: String? = null,
    var anchorProduct: AnchorProductVO? = null,
    var bottomSheetContainerVO: BottomSheetContainerVO? = null,
) : Serializable
