/*
 * Routes custom list-item events from the shared list widget to one of two callbacks: a click
 * callback that gets the item and its source view, or a swipe callback that gets the item and its
 * index. The owner sets the callbacks through the setters, and passing null clears one.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.eventhandler

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler

class SellerViewInnerItemEventHandler : ViewEventHandler {

    private var itemClickListener: ((ListItemEntity, View) -> Unit)? = null
    private var itemSwipeListener: ((ListItemEntity, Int) -> Unit)? = null

    fun setItemClickListener(listener: ((ListItemEntity, View) -> Unit)?) {
      itemClickListener = listener
    }

    fun setItemSwipeListener(listener: ((ListItemEntity, Int) -> Unit)?) {
      itemSwipeListener = listener
    }

    override fun handle(viewEvent: ViewEvent?): Boolean {
      // Returns true once the key matches either constant, even when no callback is set. A null
      // event, a non-CUSTOM action, data that is not a ListItemEntity, or an unknown key such as
      // "x" gives false.
      if (viewEvent?.action == ViewEvent.Action.CUSTOM && viewEvent.data is ListItemEntity) {
        val listItem = viewEvent.data as ListItemEntity
        when (viewEvent.customEventKey) {
          ACTION_ITEM_CLICK -> itemClickListener?.invoke(listItem, viewEvent.srcView)
          ACTION_ITEM_SWIPE -> itemSwipeListener?.invoke(listItem, viewEvent.index)
          else -> return false
        }
        return true
      }

      return false
    }

    /**
     * These keys must match the customEventKey the list items send, because handle ignores any
     * other key.
     */
    companion object {
      const val ACTION_ITEM_CLICK = "action_item_click"
      const val ACTION_ITEM_SWIPE = "action_item_swipe"
    }
}
