/*
 * Fixes ContentVO's data type to BottomSheetRemoteContentDataVO; the superclass stores both
 * constructor arguments.
 */
package com.telvilia.front.datamodel.common.definition.search

import java.io.Serializable

open class BottomSheetRemoteContentVO(
    type: String? = null,
    data: BottomSheetRemoteContentDataVO? = null
) : ContentVO<BottomSheetRemoteContentDataVO>(
    type = type,
    data = data
), Serializable {

}
