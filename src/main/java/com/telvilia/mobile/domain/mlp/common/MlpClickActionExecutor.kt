/*
 * Runs a widget's click behaviour, chosen by actionType, after logging the click. Close builds a
 * remove-widget scheme URL from the widget's entity type and sends it to MlpContext's scheme
 * handler. Redirect passes action to the RDS action-handle service and also opens fallbackUrl.
 * CloseAndRedirect redirects first and then removes the widget. isExecutable lets callers check in
 * advance whether a type has something to do.
 */
package com.telvilia.mobile.domain.mlp.common

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.entity.MlpAction
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class MlpClickActionExecutor(
    private val widget: CommonListEntity,
    private val actionType: String?,
    private val action: ActionVO?,
    private val fallbackUrl: String?,
    private val logData: Any?
) {
    /**
     * The widget id is appended directly to this prefix to form the full URL.
     */
    private val removeWidgetUrlPrefix =
        "exampleapp://mlpAction?type=${MlpAction.RemoveWidget.value}&widgetId="

    private fun openRemoveWidgetUrl(context: Context, widgetId: String?) {
        // With no id there is nothing to remove, so no URL is sent.
        if (widgetId == null) {
            return
        }
        MlpContext.entryPoint?.schemeHandler?.handleUrl(context, "$removeWidgetUrlPrefix$widgetId")
    }

    fun execute(context: Context) {
        // The click log goes out before the type is checked, for every type, including unknown or
        // null ones.
        ComponentLogFacade.sendClickLogsForObject(logData)
        when (actionType) {
            MlpClickActionType.Close.value -> {
                openRemoveWidgetUrl(context, widget.getEntityType())
            }

            MlpClickActionType.CloseAndRedirect.value -> {
                action?.let {
                    RdsExtensionServiceProvider.getInstance().get<ActionHandleService>(
                        RDS_SERVICE_ACTION_HANDLE
                    ).handleAction(
                        context,
                        it
                    )
                }
                // When both action and fallbackUrl are present, both run, and an empty fallbackUrl
                // is still passed to the handler.
                fallbackUrl?.let { url ->
                    MlpContext.entryPoint?.schemeHandler?.handleUrl(context, url)
                }
                openRemoveWidgetUrl(context, widget.getEntityType())
            }

            MlpClickActionType.Redirect.value -> {
                action?.let {
                    RdsExtensionServiceProvider.getInstance().get<ActionHandleService>(
                        RDS_SERVICE_ACTION_HANDLE
                    ).handleAction(
                        context,
                        it
                    )
                }
                fallbackUrl?.let { url ->
                    MlpContext.entryPoint?.schemeHandler?.handleUrl(context, url)
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    fun isExecutable(): Boolean {
        val actionExecutable = when (actionType) {
            MlpClickActionType.Close.value -> true
            MlpClickActionType.CloseAndRedirect.value -> true
            // Redirect counts as executable only with an action or a non-empty fallbackUrl; for
            // example, a null action with fallbackUrl "" gives false. Every other type, including
            // null, reports true.
            MlpClickActionType.Redirect.value -> if (action != null) {
                true
            } else fallbackUrl.isNullOrEmpty().not()

            else -> true
        }
        return actionExecutable
    }
}
