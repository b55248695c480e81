package com.telvilia.mobile.domain.livestream.widget.commonlist

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler

class ListPagingHandler(
    private val listAdapter: CommonListAdapter,
    private val callback: () -> Unit
) : ViewEventHandler {

    override fun handle(viewEvent: ViewEvent?): Boolean {

        // Requests the next page once a bound item is within two items of the end of the list
        return if (viewEvent?.action == ViewEvent.Action.BOUND) {
            // Header rows are added because position alone does not count them. With 1 header and
            // 20 items (itemCount 21), binding position 18 gives 18+2+1=21 and fires. Every later
            // bind near the end fires again, so the callback must ignore repeat calls.
            if (viewEvent.position + 2 + listAdapter.getHeaderCount() >= listAdapter.itemCount) {
                callback.invoke()
            }
            // BOUND events are consumed even when no page is requested.
            true
        } else {
            false
        }
    }
}
