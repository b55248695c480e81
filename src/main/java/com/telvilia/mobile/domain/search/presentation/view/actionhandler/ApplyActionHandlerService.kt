/*
 * Routes widget actions on the search screen to its own listeners and processors, and passes any
 * other action to the action handler registered in the global RdsExtensionServiceProvider. The
 * when branches are tried in order: tab selection, bottom sheet, a "SeeMore" type carrying a
 * LinkUrlVO, then composite lists whose members are handled one by one. Every collaborator is
 * nullable, so a missing listener or processor turns the matching action into a silent no-op
 * rather than an error.
 */
package com.telvilia.mobile.domain.search.presentation.view.actionhandler

import android.content.Context
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.ApplyTabSelectionActionVO
import com.telvilia.front.datamodel.common.definition.action.BlacklistEventActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipActionVO
import com.telvilia.front.datamodel.common.definition.action.CompositeActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener
import com.telvilia.mobile.commonui.ViewContextWrapper
import com.telvilia.mobile.commonui.sharedpreferences.EventsSharedPref
import com.telvilia.mobile.commonui.widgetplatform.anchor.removeTooltipViews
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import java.lang.ref.WeakReference

/**
 * The tab selection listener is held weakly, so once it has been collected get() returns null and
 * onApplyTabSelection is skipped.
 */
class ApplyActionHandlerService(
    private val listenerRef: WeakReference<ApplyTabSelectionListener>?,
    private val seeMoreListener: SeeMoreActionListener?,
    private val bottomSheetProcessor: OpenBottomSheetActionProcessor?
): ActionHandleService {
    override fun handleAction(context: Context?, actionVO: ActionVO) {
        when {
            actionVO is ApplyTabSelectionActionVO -> {
                actionVO.data?.id?.let {
                    listenerRef?.get()?.onApplyTabSelection(it)
                }
            }
            actionVO is OpenBottomSheetActionVO -> {
                actionVO.data?.let {
                    bottomSheetProcessor?.openBottomSheet(it)
                }
            }
            // Matched by the type string "SeeMore" plus a LinkUrlVO payload; a SeeMore action with
            // any other payload moves on to the composite check and then to the global handler.
            actionVO.type?.equals("SeeMore") == true && actionVO.data is LinkUrlVO -> {
                seeMoreListener?.redirectTo(actionVO.data as LinkUrlVO)
            }
            actionVO is CompositeActionVO -> { //handle actions in composite action
                actionVO.data?.composedActionList?.let { list ->
                    for (vo in list) {
                        if (vo is OpenBottomSheetActionVO) {
                            vo.data?.let { data ->
                                bottomSheetProcessor?.openBottomSheet(data)
                            }
                        } else if (vo is BlacklistEventActionVO) {
                            // Blacklist entries without an eventId are skipped, and timeToLive is
                            // passed to EventsSharedPref as it is.
                            vo.data?.let { data ->
                                data.eventId?.let {
                                    EventsSharedPref.recordEvent(it, data.timeToLive)
                                }
                            }
                        } else if (vo is CloseTooltipActionVO) {
                            // Tooltip removal needs a ViewContextWrapper to reach the view's
                            // parent FrameLayout; with any other context, return@let abandons the
                            // whole loop, so later actions in the list are not handled.
                            if (context is ViewContextWrapper) {
                                (context.view.parent as? FrameLayout)?.removeTooltipViews()
                            } else return@let
                        }
                    }
                }
            }
            else -> {
                (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService).handleAction(context, actionVO)
            }
        }
    }
}
