/*
 * Handles an action whose data is a ShowVideoFeedbackPopupVO. It walks the widget's whole view
 * tree and asks each view that implements Delegate to show the feedback popup, but only if that
 * view claims the action as its own.
 */
package com.telvilia.mobile.commonui.rds.bussiness.livestream

import android.content.Context
import androidx.core.view.allViews
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.action.ShowVideoFeedbackPopupVO
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ShowVideoFeedbackPopupUActionHandler @AssistedInject constructor(
    @Assisted private val actionDataProvider: UWidgetActionDataProvider
) : UActionHandler() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(actionDataProvider: UWidgetActionDataProvider): ShowVideoFeedbackPopupUActionHandler
    }

    /**
     * Implemented by views inside the widget; only views returning true from
     * isTargetOfVideoFeedbackPopup receive showVideoFeedbackPopup.
     */
    interface Delegate {
        fun isTargetOfVideoFeedbackPopup(vo: ShowVideoFeedbackPopupVO): Boolean
        fun showVideoFeedbackPopup()
    }

    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        // Any other data type returns false, reporting the action as not handled here.
        val data = actionVO.data as? ShowVideoFeedbackPopupVO ?: return false
        actionDataProvider.widgetViewProvider().allViews
            .filterIsInstance<Delegate>()
            .filter { it.isTargetOfVideoFeedbackPopup(data) }
            .forEach { it.showVideoFeedbackPopup() }
        // Reports the action as handled even when no view matched.
        return true
    }
}
