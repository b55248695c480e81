/*
 * Builds the live-stream list. It gets a CommonListAdapter from the Hilt entry point, registers a
 * local view holder for the message box type, and attaches a two-column GridLayoutManager whose
 * span lookup asks that same adapter for each row's view type. The grid decoration added
 * afterwards reads this layout manager and its span lookup, so the manager is set before the
 * decoration.
 */
package com.telvilia.mobile.domain.livestream.widget.commonlist

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveMessageBoxVHFactory

import dagger.hilt.android.EntryPointAccessors

class CommonListHelper {

    companion object {
        fun initAndGetAdapter(recyclerView: RecyclerView): CommonListAdapter {
            val entryPoint =
                EntryPointAccessors.fromApplication(recyclerView.context, CommonUiModuleEntryPoint::class.java)

            val adapter = entryPoint.commonListAdapterFactory.create()
            // Registered on this adapter instance before it is attached, so the first bind already
            // handles message box rows.
            adapter.addLocalViewHolderFactory(CommonViewType.RDS_MESSAGE_BOX, LiveMessageBoxVHFactory())

            val manager = GridLayoutManager(recyclerView.context, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Six card types take one of the two columns. Any other type spans both, and
                    // so does a position with no entity, where the null type falls through. For
                    // example, a product item returns 1 and a message box returns 2.
                    return when (adapter.getEntity(position)?.commonViewType) {
                        CommonViewType.LIVE_PRODUCT_ITEM,
                        CommonViewType.STREAM_DEFAULT_ITEM,
                        CommonViewType.LIVE_WIDGET_CARD_V1,
                        CommonViewType.LIVE_COUPANG_PICK_ITEM,
                        CommonViewType.SHORT_FORM_VIDEO_WIDGET_CARD,
                        CommonViewType.SHORT_FORM_VIDEO_HOME_LIST_CARD
                            -> 1

                        else -> 2
                    }
                }
            }
            recyclerView.adapter = adapter
            recyclerView.layoutManager = manager
            recyclerView.addItemDecoration(GridListItemDecoration())
            recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())
            // The recycler view already holds this adapter; it is returned so the caller can feed
            // it data.
            return adapter
        }
    }
}
