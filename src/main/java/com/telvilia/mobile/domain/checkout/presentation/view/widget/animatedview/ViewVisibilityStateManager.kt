/*
 * Maps widget ids to their last recorded visibility. Null or empty ids are neither stored nor
 * looked up, and an id that was never recorded reads as null, which is distinct from false.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview

class ViewVisibilityStateManager {
    private val visibilityStates = mutableMapOf<String, Boolean>()

    fun getVisibility(widgetId: String?): Boolean? {
        if (widgetId.isNullOrEmpty()) return null
        return visibilityStates[widgetId]
    }

    fun setVisibility(
        widgetId: String?,
        isVisible: Boolean
    ) {
        if (widgetId.isNullOrEmpty()) return
        visibilityStates[widgetId] = isVisible
    }

    /**
     * Drops every entry whose id is not in activeKeys.
     */
    fun retainActiveKeys(activeKeys: Set<String>) {
        visibilityStates.keys.retainAll(activeKeys)
    }
}
