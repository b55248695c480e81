/*
 * Handles search result widget actions by their type string, sending each one to the lego proxy,
 * the filter controller and repository, the webview proxy or the bottom sheet handler, and
 * otherwise to the default action handler. Each branch that consumes the action returns. A branch
 * whose proxy cannot handle the action, or whose payload has the wrong type, leaves the when and
 * reaches the default handler at the end. Composed lists are unpacked and each member re-enters
 * handleAction, so nested types get the same routing.
 */
package com.telvilia.mobile.domain.search.presentation.view.actionhandler

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.ComposedActionListVO
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewActionVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndGoToOneClickPurchaseVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndOpenPacVO
import com.telvilia.mobile.common.dto.rds.action.SelectFilterItemActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.Provider
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetWebviewActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.rds.extension.service.ActionHandleService

class SearchActionHandlerService(
    private val defaultActionHandleService: ActionHandleService,
    private val legoActionProxy: LegoActionProxy?,
    private val filterControllerProvider: Provider<FilterContract.ViewController>?,
    private val filterRepositoryProvider: Provider<SearchFilterRepository>?,
    private val webviewProxyProvider: Provider<OpenBottomSheetWebviewActionProxy>?
) : ActionHandleService {

    override fun handleAction(context: Context?, actionVO: ActionVO) {
        // Kotlin when does not fall through between branches; "fallthrough" below means leaving
        // the when and reaching the default handler.
        when (actionVO.type) {
            "UPDATE_UWIDGET_WITH_REMOTE_DATA",
            "SEND_FILTER_REQUEST",
            "FETCH_WIDGET_DATA_AND_UNION_CAROUSEL_CONTENT" -> {
                if (legoActionProxy != null && legoActionProxy.canHandleAction(actionVO)) {
                    legoActionProxy.handleAction(actionVO)
                    return
                }
            }

            "OPEN_AI_CHAT_BOTTOM_SHEET" -> {
                if (legoActionProxy != null && legoActionProxy.canHandleAction(actionVO)) {
                    // This type is forwarded with a null context through the two-argument
                    // handleAction overload, unlike the three types above.
                    legoActionProxy.handleAction(null, actionVO)
                    return
                }
            }

            "COMPOSED_ACTION_LIST" -> {
                (actionVO.data as? ComposedActionListVO)?.composedActionList
                    ?.filterNotNull()
                    ?.forEach { handleAction(context, it) }
                // Returns even when the payload is not a ComposedActionListVO, so such an action
                // is dropped instead of reaching the default handler.
                return
            }

            "QATC_AND_OPEN_PAC" -> {
                (actionVO.data as? QATCAndOpenPacVO)?.let { data ->
                    legoActionProxy?.addToCartAndOpenPac(data, null)
                    // The return sits inside let, so a missing legoActionProxy still consumes the
                    // action; only a payload of another type reaches the default handler.
                    return
                }
                // fallthrough if data null
            }
            "ADD_TO_CART_AND_GO_TO_ONE_CLICK_PURCHASE" -> {
                (actionVO.data as? QATCAndGoToOneClickPurchaseVO)?.let { data ->
                    legoActionProxy?.addToCartAndGoToOneClickPurchase(data, null, null)
                    ComponentLogFacade.sendClickLogsForObject(data.addCartData?.logging)
                    return
                }
                // fallthrough if data null
            }
            "TOGGLE_FILTER_ACTION" -> {
                val data = (actionVO as? SelectFilterItemActionVO)?.data
                if (data != null) {
                    val filterController = filterControllerProvider?.provide()
                    // When toggleFilter returns true, the filter id is also added as a mid filter;
                    // false or a missing controller runs the item's landingAction instead, so with
                    // no controller provider the toggle becomes plain navigation.
                    if (filterController?.toggleFilter(data.filterId) == true) {
                        val repository = filterRepositoryProvider?.provide()
                        repository?.addMidFilter(data.filterId)
                    } else {
                        data.landingAction?.let { defaultActionHandleService.handleAction(context, it) }
                    }
                    // Click logs are sent on both paths.
                    ComponentLogFacade.sendClickLogs(data.logging)
                    return
                }
                // fallthrough if data null
            }
            "OPEN_BOTTOM_SHEET_WEBVIEW_ACTION" -> {
                val data = (actionVO as? OpenBottomSheetWebviewActionVO)?.data
                if (data != null) {
                    val webviewProxy = webviewProxyProvider?.provide()
                    webviewProxy?.invoke(data)
                    ComponentLogFacade.sendClickLogsForObject(data.logging)
                    return
                }
                // fallthrough if data null
            }
            "OPEN_BOTTOM_SHEET" -> {
                SearchBottomSheetHandler.handleBottomSheetAction(context, actionVO)
                return
            }
        }
        defaultActionHandleService.handleAction(context, actionVO)
    }
}
