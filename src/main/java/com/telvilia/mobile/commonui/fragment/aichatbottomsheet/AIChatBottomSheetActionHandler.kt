/*
 * Routes actions raised inside the AI chat bottom sheet. List add and remove actions and
 * send-message actions go to the fragment's view model. Scheme-append actions return the view
 * model's own result. Any other action is forwarded to the shared action-handle service taken from
 * the extension service provider.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.aichat.SendMessageToAIActionVO
import com.telvilia.mobile.common.dto.action.AddUWidgetsToListAction
import com.telvilia.mobile.common.dto.action.CoupangSchemeDataToAppendActionVO
import com.telvilia.mobile.common.dto.action.RemoveUWidgetsFromListAction
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

internal class AIChatBottomSheetActionHandler(private val fragment: AIChatBottomSheetFragment) :
    UActionHandler() {

    /**
     * Only the scheme-append branch can return true; every other branch, including actions
     * forwarded to the shared service, ends with false.
     */
    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        when (actionVO) {
            is RemoveUWidgetsFromListAction -> {
                fragment.viewModel.removeUWidgets(actionVO.data)
                return false
            }

            is AddUWidgetsToListAction -> {
                fragment.viewModel.addUWidgets(actionVO.data)
                return false
            }

            is SendMessageToAIActionVO -> {
                // A null data or message is passed through as null, and the send is tagged with
                // the SEND_MESSAGE_ACTION origin.
                fragment.viewModel.sendMessage(actionVO.data?.message, AiChatInteractionOrigin.SEND_MESSAGE_ACTION)
                return false
            }

            is CoupangSchemeDataToAppendActionVO -> {
                return fragment.viewModel.handleSchemeData(context, actionVO)
            }

            else -> {
                // The cast throws if the provider gives back anything other than an
                // ActionHandleService for this key.
                val actionHandleService =
                    RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService

                actionHandleService.handleAction(context, actionVO)
            }
        }
        return false
    }
}
