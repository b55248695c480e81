/*
 * Routes ViewEvents from the theme widget's category section and items-page container to an action
 * delegate and reports whether the event was consumed. A category FETCHING event requests the
 * category feed and selects the page. An items-page LANDING event requests that page's feed; every
 * other combination returns false.
 */
package com.telvilia.mobile.domain.plp.widget

import com.telvilia.mobile.common.dto.ViewPagerDummyEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler

class ThemeWidgetViewEventHandler(
    private val actionDelegateProvider: () -> IThemeWidgetActionDelegate
) : ViewEventHandler {

    private fun handleCategoryEvent(viewEvent: ViewEvent): Boolean {
        var consumed = false
        (viewEvent.entity as? LinkGroupEntity)?.let {
            when (viewEvent.action) {
                ViewEvent.Action.FETCHING -> {
                    // Delegate that requests async feed
                    actionDelegateProvider().requestCategoryAsync(
                        viewEvent.position,
                        it.asyncUrlKey ?: ""
                    )
                    actionDelegateProvider().selectLinkGroupPage(it, viewEvent.position)
                    consumed = true
                }
                else -> {}
            }
        }
        return consumed
    }

    private fun handleItemsPageEvent(viewEvent: ViewEvent): Boolean {
        var consumed = false
        when (viewEvent.action) {
            ViewEvent.Action.LANDING -> {
                val data = viewEvent.entity
                // A LANDING event is consumed only when its entity is a ViewPagerDummyEntity;
                // otherwise it falls through unconsumed.
                if (data is ViewPagerDummyEntity) {
                    actionDelegateProvider().requestPageAsync(viewEvent.position, data.asyncUrlKey)
                    consumed = true
                }
            }
            else -> {}
        }
        return consumed
    }

    override fun handle(viewEvent: ViewEvent?): Boolean {
        // A null event, or one from any other view type, returns false so other handlers can take
        // it.
        if (viewEvent == null) return false
        var consumed = false
        when (viewEvent.view) {
            is ThemeWidgetCategorySectionView -> {
                consumed = handleCategoryEvent(viewEvent)
            }
            is ThemeWidgetItemsPageContainerView -> {
                consumed = handleItemsPageEvent(viewEvent)
            }
        }
        return consumed
    }

}
