/*
 * Lets any list item view wire its click handling through two extension functions on View. Each
 * click climbs from the view's parent to the enclosing RecyclerView and uses its adapter as a
 * ViewEventSenderHolder. If the adapter isn't one, an exception is logged through the CRASHLYTICS
 * module and nothing else happens. When the holder has no event sender, both paths fall back to
 * its click listener; otherwise a custom click sends an event named by the clicked view's tag, and
 * a landing click sends a LANDING event.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSenderHolder
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.foundation.util.view.findParent

interface ProductListItemActionInterface {
    /**
     * Replaces any click listener the view already has; setLandingAction does the same, so
     * whichever is called last wins.
     */
    fun View.setCustomAction(entity: CommonListEntity?) {
        this.setOnClickListener {
            onCustomActionClick(this@setCustomAction, entity, it)
        }
    }

    fun View.setLandingAction(entity: CommonListEntity?) {
        this.setOnClickListener {
            onLandingActionClick(this@setLandingAction, entity, it)
        }
    }

    private fun onCustomActionClick(any: View, entity: CommonListEntity?, view: View) {
        findEventSenderHolder(any)
            ?.let { eventSenderHolder ->
                sendItemClick(eventSenderHolder, view, entity)
            }
            ?: ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("adapter is not ViewEventSenderHolder"))
    }

    private fun findEventSenderHolder(any: View): ViewEventSenderHolder? {
        // A view with no RecyclerView above it, or an adapter that doesn't implement
        // ViewEventSenderHolder, gives null here.
        return with(any.parent) {
            val recyclerView: RecyclerView? = this.findParent()
            val adapter = recyclerView?.adapter
            adapter as? ViewEventSenderHolder
        }
    }

    private fun sendItemClick(eventSenderHolder: ViewEventSenderHolder, view: View, entity: CommonListEntity?) {
        if (eventSenderHolder.eventSender() == null) {
            eventSenderHolder.clickListener()?.onClick(entity, view)
        } else {
            // The view's tag holds the action to send.
            val value = view.tag
            (value as? String)
                ?.let { value ->
                    eventSenderHolder.eventSender()?.send(ViewEvent(value, view, entity, -1))
                    // Only a product entity with sponsored properties gets this extra click log,
                    // sent after the event; a non-String tag skips both.
                    if (entity is ProductBaseEntity) {
                        with(DisplayItemData(entity)) {
                            sponsoredProperties?.let {
                                ViewEventLogHelper.logClick(eventSenderHolder.eventSender(), view, it.logging)
                            }
                        }
                    }
                }
        }
    }

    private fun onLandingActionClick(any: View, entity: CommonListEntity?, view: View) {
        findEventSenderHolder(any)
            ?.let { eventSenderHolder ->
                sendLandingClick(eventSenderHolder, view, entity)
            }
            ?: ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("adapter is not ViewEventSenderHolder"))
    }

    private fun sendLandingClick(eventSenderHolder: ViewEventSenderHolder, view: View, entity: CommonListEntity?) {
        // Unlike the custom path, no tag is read and no sponsored log is sent; the event always
        // uses the LANDING action.
        if (eventSenderHolder.eventSender() == null) {
            eventSenderHolder.clickListener()?.onClick(entity, view)
        } else {
            eventSenderHolder.eventSender()?.send(ViewEvent(ViewEvent.Action.LANDING, view, entity, -1))
        }
    }
}
