/*
 * Turns toggle header state diffs into calls on a ToggleHeaderView. onInflate builds a fresh view,
 * then onRender reads the new state and, for each field selector the diff reports as changed,
 * pushes only that field to the view before syncing margin styles. The one declared action,
 * OnToggleClick, is wired by handing the framework's listener to the view's toggle click setter
 * and cleared by passing null to it. The private selector functions are the keys the diff
 * compares, so onRender and the selectors must name the same fields.
 */
package com.telvilia.mobile.commonui.rds.bussiness.toggleheader

import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.bindAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.computeChanges
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.unbindAction

class ToggleHeaderComponentDelegate(stub: ToggleHeaderComponentView) :
    ComponentDelegate<ToggleHeaderState>(stub) {
    override val actionTypes: Set<ActionType>
        get() = setOf(ToggleHeaderAction.OnToggleClick)

    /**
     * Ignores any passed view and the diff, always creating a new header from the component view's
     * context.
     */
    override fun onInflate(view: View?, diff: Diff): View {
        return ToggleHeaderView(componentView.context)
    }

    override fun onRender(view: View, diff: Diff) {
        val headerView = view as? ToggleHeaderView ?: return
        // Stops without touching the view when the diff yields no new state.
        val state = diff.readNewValue(::identityState) ?: return

        // Each setter runs only when the diff reports its selector changed, so unchanged fields
        // keep whatever the view already shows.
        if (diff.hasChanged(::getTitle)) headerView.setTitle(state.title)
        if (diff.hasChanged(::getDescription)) headerView.setDescription(state.description)
        if (diff.hasChanged(::getShowToggle)) headerView.setToggleVisible(state.showToggle)
        if (diff.hasChanged(::getToggleStatus)) headerView.setToggleStatus(state.toggleStatus)
        if (diff.hasChanged(::getEnabled)) headerView.isEnabled = state.isEnabled()
        applyStyles(headerView, diff)
    }

    override fun setupAction(view: View?, actionType: ActionType) {
        val headerView = view as? ToggleHeaderView ?: return
        if (actionType == ToggleHeaderAction.OnToggleClick) {
            // The target the framework passes into the lambda is ignored; the listener goes
            // straight to the header's toggle click hook.
            bindAction(view, actionType) { target, action -> bindOnClick(headerView, target, action) }
        }
    }

    override fun teardownAction(view: View?, actionType: ActionType) {
        val headerView = view as? ToggleHeaderView ?: return
        if (actionType == ToggleHeaderAction.OnToggleClick) {
            unbindAction(view, actionType) { target, action -> unbindOnClick(headerView, target, action) }
        }
    }

    private fun bindOnClick(headerView: ToggleHeaderView, view: View?, action: View.OnClickListener) {
        headerView.setOnToggleClickListener(action)
    }

    /**
     * Passing null drops only the forwarded callback, since the view keeps its own toggle click
     * handler registered.
     */
    private fun unbindOnClick(headerView: ToggleHeaderView, view: View?, action: View.OnClickListener?) {
        headerView.setOnToggleClickListener(null)
    }

    private fun applyStyles(headerView: ToggleHeaderView, diff: Diff) {
        diff.computeChanges(::getStyles).forEach { (style, change) ->
            when (style) {
                is ToggleHeaderStyle.ToggleMargin -> {
                    // Added or updated entries apply the style's own value; any other status
                    // resets to the default of 6, so the earlier margin does not linger.
                    val value = when (change) {
                        is Diff.Status.Added, is Diff.Status.Updated -> style
                        else -> ToggleHeaderStyle.ToggleMargin.default
                    }
                    headerView.setToggleMargin(value.value)
                }
            }
        }
    }

    /**
     * Selector functions passed by reference to the diff; identityState lets readNewValue hand
     * back the whole new state.
     */
    private fun identityState(state: ToggleHeaderState) = state
    private fun getTitle(state: ToggleHeaderState) = state.title
    private fun getDescription(state: ToggleHeaderState) = state.description
    private fun getShowToggle(state: ToggleHeaderState) = state.showToggle
    private fun getToggleStatus(state: ToggleHeaderState) = state.toggleStatus
    private fun getEnabled(state: ToggleHeaderState) = state.isEnabled()
    private fun getStyles(state: ToggleHeaderState) = state.styles
}
