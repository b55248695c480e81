/*
 * Binds each recommend-list row to an optional click callback and asks for more data once binding
 * gets close to the tail.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider

/**
 * CommonListAdapter item controller for live-room recommend list.
 *
 * - bind click listener from passed item click handler
 * - trigger paging when reaching tail
 */
internal class LiveRoomRecommendController(
    private val adapterProvider: CommonListAdapterProvider,
    private val loadMore: () -> Unit,
    private val onItemClick: ((CommonListEntity?, Int) -> Unit)?,
) : BoundController {

    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        // Without an adapter nothing is bound, so neither the click listener nor paging happens
        // for this row.
        val commonListAdapter = adapterProvider.commonListAdapter ?: return

        if (onItemClick != null) {
            ClickHookDispatcher.setOnClickListener(srcView) {
                onItemClick.invoke(entity, position)
            }
        }

        // Header rows are added to the position before comparing with itemCount. For example, with
        // headerCount 1 and itemCount 10, positions 7 and above trigger (7+2+1=10). Each tail row
        // that binds calls loadMore again, so the callee needs its own guard against repeated
        // calls.
        if (position + LOAD_MORE_THRESHOLD + commonListAdapter.headerCount >= commonListAdapter.itemCount) {
            loadMore.invoke()
        }
    }

    companion object {
        private const val LOAD_MORE_THRESHOLD = 2
    }
}
