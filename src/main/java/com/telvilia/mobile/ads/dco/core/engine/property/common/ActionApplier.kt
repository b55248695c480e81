/*
 * Binds an Action to a view: it hides the view when the action has nothing to carry out. Otherwise
 * it shows the view, adds the theme's selectable foreground except for ADD_TO_CART, and installs a
 * click listener that forwards the item and action to the DcoActionEvent given to the constructor.
 * With a null event the listener does nothing.
 */
package com.telvilia.mobile.ads.dco.core.engine.property.common

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.telvilia.mobile.ads.dco.core.contract.DcoActionEvent
import com.telvilia.mobile.ads.dco.core.model.Action
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.telvilia.mobile.ads.dco.util.isNullOrJsonNull
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher

internal class ActionApplier(
        private val actionEvent: DcoActionEvent?) {
    private fun applyAction(dcoItem: DcoItem, action: Action?, v: View, actionEvent: DcoActionEvent?) {
        // A null action leaves the view's visibility, foreground and click listener as they were.
        if (action == null) {
            return
        }
        // Hide the view when the action carries no data and no link to open
        if (action.type != "AD_FEEDBACK" && (isNullOrJsonNull(action.data) || getAsStringOrNull(action.data) == "")
                && action.moreLink?.get("url")?.isNullOrEmpty() != false) {
            v.visibility = View.GONE
            return
        }
        // Set explicitly so that a view hidden by an earlier apply call becomes visible again once
        // its action has data or a link.
        v.visibility = View.VISIBLE
        if (action.type != "ADD_TO_CART") {
            val typedValue = TypedValue()
            if (v.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                val drawable = ContextCompat.getDrawable(v.context, typedValue.resourceId)
                v.foreground = drawable
            }
        }
        // The listener reports the applied view v rather than the clicked view argument, and
        // captures this call's item and action.
        ClickHookDispatcher.setOnClickListener(v) { view: View? -> notifyAction(actionEvent, v, dcoItem, action, view) }
    }

    private fun notifyAction(actionEvent: DcoActionEvent?, v: View, dcoItem: DcoItem, action: Action?, view: View?) {
        actionEvent?.onAction(v, dcoItem, action)
    }

    fun apply(dcoItem: DcoItem, action: Action?, view: View) {
        applyAction(dcoItem, action, view, actionEvent)
    }
}
