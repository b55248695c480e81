/*
 * Shares one MultiActionClickListener per view, stored in the view's rds_click_listener tag,
 * across every action type bound to that view. bindAction reuses or creates that listener, adds
 * the type and attaches it, by default through ClickHookDispatcher. unbindAction removes the type,
 * and only once no types are left does it clear the tag and detach the listener.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.openplatform.R

/**
 * Marks the view clickable, then routes its clicks through ClickHookDispatcher; both steps are
 * skipped for a null view.
 */
private val bindClickListenerFunction: (view: View?, clickListener: View.OnClickListener) -> Unit =
    { view, clickListener ->
        view?.isClickable = true
        view?.let { ClickHookDispatcher.setOnClickListener(it, clickListener) }
    }

private val unbindClickListenerFunction: (view: View?, clickListener: View.OnClickListener) -> Unit =
    { view, _ ->
        view?.let { ClickHookDispatcher.setOnClickListener(it, null) }
        view?.isClickable = false
    }

fun ComponentDelegate<*>.bindAction(
        view: View?,
        actionType: ActionType,
        bindView: (view: View?, clickListener: View.OnClickListener) -> Unit = bindClickListenerFunction
) {
    // With a null view no tag is read or stored, but a new listener is still created, given the
    // type and passed to bindView.
    val clickListener = view?.getTag(R.id.rds_click_listener) as? MultiActionClickListener
            ?: MultiActionClickListener(this).also { clickListener ->
                view?.setTag(R.id.rds_click_listener, clickListener)
            }
    clickListener.addActionType(actionType)
    bindView(view, clickListener)
}

fun ComponentDelegate<*>.unbindAction(
        view: View?,
        actionType: ActionType,
        unbindView: (view: View?, clickListener: View.OnClickListener) -> Unit = unbindClickListenerFunction
) {
    val clickListener = view?.getTag(R.id.rds_click_listener) as? MultiActionClickListener
            ?: return
    clickListener.removeActionType(actionType)
    // Keeping the listener while other types remain stops one unbind from cutting off clicks for
    // the rest. For example, binding A and B and then unbinding A leaves the listener attached for
    // B.
    if (!clickListener.hasActionTypes()) {
        view?.setTag(R.id.rds_click_listener, null)
        unbindView(view, clickListener)
    }
}

/**
 * [bindAction] with its default click binding, for callers that name that form.
 */
fun ComponentDelegate<*>.bindActionWithDefaults(view: View?, actionType: ActionType) = bindAction(view, actionType)

/**
 * Counterpart of bindActionWithDefaults: unbinds with the default click unbinding.
 */
fun ComponentDelegate<*>.unbindActionWithDefaults(view: View?, actionType: ActionType) = unbindAction(view, actionType)
