/*
 * Routes header actions in two ways: tab-selection actions go to a weakly held search tab
 * listener, and every other action is forwarded to the shared action handler registered under
 * RDS_SERVICE_ACTION_HANDLE in the RDS extension service provider.
 */
package com.telvilia.mobile.domain.search.presentation.view.util

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularTabSelectionActionVO
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import java.lang.ref.WeakReference

class SearchTopHeaderActionHandlerService(
    searchTabSelectionListener: WeakReference<SearchTabSelectionListener>
) : ActionHandleService {

    private val listenerRef = searchTabSelectionListener

    override fun handleAction(context: Context?, actionVO: ActionVO) {
        if (actionVO is ModularTabSelectionActionVO) {
            // A missing data payload or index falls back to tab 0, and if the listener has already
            // been collected the action is silently dropped.
            listenerRef.get()?.onSearchTabChanged(actionVO.data?.index ?: 0)
        } else {
            RdsExtensionServiceProvider.getInstance()
                .get(RDS_SERVICE_ACTION_HANDLE)
                .let { it as ActionHandleService }
                .handleAction(context, actionVO)
        }
    }
}
