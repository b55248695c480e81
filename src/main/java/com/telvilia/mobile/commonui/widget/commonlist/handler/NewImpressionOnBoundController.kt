/*
 * Passes a bound list item to the impression action only when its position is a valid index in the
 * adapter.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter

class NewImpressionOnBoundController(
    private val impressionAction: ImpressionAction) {

    fun onItemBound(entity: CommonListEntity?, position: Int, adapter: CommonListAdapter?) {
        // With itemCount 10, position 10 is rejected, as are NO_POSITION and a null adapter. A
        // null entity is still passed through.
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.itemCount) {
            return
        }
        impressionAction.onHandle(entity, position)
    }

    interface ImpressionAction {
        fun onHandle(entity: CommonListEntity?, position: Int)
    }
}
