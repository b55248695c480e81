/*
 * Routes custom list events from an edit button and a delete button to callbacks the owner sets.
 * An event counts as handled only when its action is CUSTOM and its name matches one of the two
 * constants.
 */
package com.telvilia.mobile.domain.recentlyviewed.eventhandler

import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler

class EditDealEventHandler : ViewEventHandler {
	companion object {
		const val ACTION_EDIT_BTN_CLICK: String = "action_edit_btn_click"
		const val ACTION_DELETE_BTN_CLICK: String = "action_delete_btn_click"
	}

	override fun handle(viewEvent: ViewEvent?): Boolean {
		// A null event or any action other than CUSTOM returns false, so other handlers can take
		// it.
		if(ViewEvent.Action.CUSTOM != viewEvent?.action) {
			return false
		}

		when(viewEvent.eventName) {
			ACTION_EDIT_BTN_CLICK ->
				editCallback?.invoke(viewEvent.view.tag as? Boolean ?: false)
			ACTION_DELETE_BTN_CLICK ->
				deleteCallback?.invoke(
					viewEvent.item as? ProductBaseEntity
					, viewEvent.position
					)
			else -> return false
		}
		// A matched event returns true even when its callback was never set.
		return true
	}

	fun setDeleteCallback(cb :((ProductBaseEntity?, Int) -> Unit)?) {
		deleteCallback = cb
	}

	fun setEditCallback(cb :((Boolean) -> Unit)?) {
		editCallback = cb
	}

	private var editCallback: ((Boolean) -> Unit)? = null
	private var deleteCallback: ((ProductBaseEntity?, Int) -> Unit)? = null
}
