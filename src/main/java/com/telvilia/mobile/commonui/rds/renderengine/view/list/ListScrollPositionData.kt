/*
 * Serializable ScrollPositionData with a position starting at 0. The companion holds the field
 * name string "listScrollPositionData".
 */
package com.telvilia.mobile.commonui.rds.renderengine.view.list

import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import java.io.Serializable

class ListScrollPositionData : ScrollPositionData, Serializable {
    override var scrollPosition: Int = 0

    companion object {
        const val COMPONENT_LEVEL_CLIENT_DATA_FIELD_NAME = "listScrollPositionData"
    }
}
