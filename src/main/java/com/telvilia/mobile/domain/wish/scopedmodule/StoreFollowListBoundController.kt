/*
 * Runs a supplied callback when a row at or near the end of the common list is bound.
 */
package com.telvilia.mobile.domain.wish.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider

class StoreFollowListBoundController(
    private val commonListAdapterProvider: CommonListAdapterProvider,
    private val handler: () -> Unit
): BoundController {
    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        // Without an adapter nothing happens.
        val commonListAdapter = commonListAdapterProvider.commonListAdapter ?: return
        // For example, position 8 with 1 header and 10 items gives 8 + 1 + 1 = 10 >= 10, so
        // handler runs.
        if((position + 1 + commonListAdapter.headerCount) >= commonListAdapter.itemCount){
            handler()
        }
    }
}
