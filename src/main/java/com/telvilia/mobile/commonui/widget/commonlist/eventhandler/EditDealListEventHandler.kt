/*
 * Routes CUSTOM list events by name to three optional callbacks that callers register through
 * setters. Add-cart and delete pass along the event's entity, and edit passes a Boolean read from
 * the source view. A setter can be called at any time, and passing null clears that callback.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler

class EditDealListEventHandler : ViewEventHandler {
    /**
     * Stays null until setOnAddCart is called; while null, matching events are still reported as
     * handled but nothing runs.
     */
    private var onAddCart: ((entity: CommonListEntity?) -> Unit)? = null
    private var onDelete: ((entity: CommonListEntity?) -> Unit)? = null
    private var onEdit: ((isEditMode: Boolean) -> Unit)? = null

    fun setOnAddCart(onAddCart: ((entity: CommonListEntity?) -> Unit)?) {
        this.onAddCart = onAddCart
    }

    fun setOnDelete(onDelete: ((entity: CommonListEntity?) -> Unit)?) {
        this.onDelete = onDelete
    }

    fun setOnEdit(onEdit: ((isEditMode: Boolean) -> Unit)?) {
        this.onEdit = onEdit
    }

    override fun handle(viewEvent: ViewEvent?): Boolean {
        // A null event has a null action, so it fails this check too and returns false; after it,
        // viewEvent is smart-cast to non-null.
        if (viewEvent?.action != ViewEvent.Action.CUSTOM) return false
        when (viewEvent.name) {
            ACTION_ADD_CART -> {
                onAddCart?.invoke(viewEvent.entity)
            }
            ACTION_DELETE -> {
                onDelete?.invoke(viewEvent.entity)
            }
            // A missing or non-Boolean tag becomes false, so onEdit never receives null.
            ACTION_EDIT -> {
                // The source view's tag carries the edit mode flag
                onEdit?.invoke(viewEvent.srcView.tag as? Boolean ?: false)
            }
            else -> return false
        }
        // Reached for every matched name, even when the matching callback is null.
        return true
    }

    companion object {
        const val ACTION_ADD_CART = "action_add_cart"
        const val ACTION_DELETE = "action_delete"
        const val ACTION_EDIT = "action_edit"
    }
}
