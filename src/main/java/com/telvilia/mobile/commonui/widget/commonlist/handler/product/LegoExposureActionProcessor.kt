/*
 * Handles common exposure actions by recording, in LegoExposureManager, a visit, a dismissal or a
 * visit that keeps the evaluated result, keyed by the action's exposure id.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CommonExposureActionVO
import com.telvilia.mobile.common.lego.LegoExposureManager
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import dagger.Lazy

/**
 * The manager is held as Lazy<*> and cast on each use, so it is obtained only when a known type
 * arrives; a value of another type throws ClassCastException at that point.
 */
class LegoExposureActionProcessor(
    private val lazyLegoExposureManager: Lazy<*>,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : CommonActionProcessor<ActionVO<*>>() {

    private enum class ExposureInteraction {
        RECORD_VISIT,
        RECORD_DISMISSAL,
        RECORD_VISIT_RETAIN_EVALUATED_RESULT
    }

    /**
     * 데이터와 컨텍스트를 사용하여 작업 처리.
     *
     * @param context 호출자의 컨텍스트
     * @param data    처리 할 액션
     */
    override fun handleAction(context: Context?, data: ActionVO<*>?) {
        // A non-exposure action, missing data or a missing id ends the call with nothing recorded
        // and nothing logged.
        val exposureDataHolderAction = data as? CommonExposureActionVO ?: return
        val actionInfo = exposureDataHolderAction.data ?: return
        val exposureId = actionInfo.id ?: return
        // The type is matched as a raw string; any other value, including null, is reported to
        // Crashlytics as an UnknownError instead of being thrown.
        when(actionInfo.type) {
            "RECORD_VISIT" -> {
                val manager =
                    lazyLegoExposureManager.get() as LegoExposureManager
                manager.recordVisit(exposureId)
            }
            "RECORD_DISMISSAL" -> {
                val manager =
                    lazyLegoExposureManager.get() as LegoExposureManager
                manager.recordDismiss(exposureId)
            }
            "RECORD_VISIT_RETAIN_EVALUATED_RESULT" -> {
                val manager =
                    lazyLegoExposureManager.get() as LegoExposureManager
                manager.recordVisitRetainingEvaluatedResult(exposureId)
            }
            else -> crashlyticsWrapper.logException(UnknownError("Unknown exposure action type: ${actionInfo.type}"))
        }
    }
}
