/*
 * Sends dynamic view errors for one product unit to AmpReporter, up to a limit shared by the whole
 * process. The caller attaches the unit with setProductUnit, and report then routes each error to
 * one of two senders by its subtype. Each sender builds an extra map from the error and from the
 * unit's logging data. The counter lives in the companion object, so all instances share one
 * budget.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.template.monitor.DynamicViewErrorData
import com.telvilia.mobile.commonui.widget.commonlist.template.monitor.DynamicViewErrorReporter
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter
import java.util.concurrent.atomic.AtomicInteger

/**
 * Product unit 의 dynamic view 에러를 AMP 로 전송한다.
 *
 * - 프로세스 전체에서 [MAX_LOGGING_SEND_COUNT] 회를 넘으면 전송하지 않는다.
 */
class DynamicTemplateProductUnitErrorReporter: DynamicViewErrorReporter {
    /**
     * May stay null; the missing-child report then sends empty strings for widget and domain, and
     * logs a null id.
     */
    private var productUnit: DynamicProductUnitWidgetEntity<*>? = null

    fun setProductUnit(productUnit: DynamicProductUnitWidgetEntity<*>?) {
        this.productUnit = productUnit
    }

    override fun report(errorData: DynamicViewErrorData) {
        // The check runs before dispatch, so every call uses up budget, including calls that are
        // dropped.
        if (isSendLimitExceeded()) {
            L.d(TAG, "ProductUnit monitoring logging exceed max send count")
            return
        }

        when(errorData) {
            is DynamicViewErrorData.MissingMandatoryChildError -> reportMissingMandatoryChild(errorData)
            is DynamicViewErrorData.DataLayoutMismatchError -> reportDataLayoutMismatch(errorData)
        }
    }

    private fun reportMissingMandatoryChild(error: DynamicViewErrorData.MissingMandatoryChildError) {
        L.d(TAG, "reportMissingMandatoryChildError, product unit = ${productUnit?.id}, dataKey = ${error.childId}")

        // A missing child has no exception of its own, so a message-less ProductUnitMonitorError
        // stands in as the reported throwable.
        AmpReporter.reportError(
            UNIT_MISSING_CHILD_TAG,
            ProductUnitMonitorError(),
            extra = mapOf(
                LOGGING_KEY_WIDGET to (productUnit?.extractSourceType().orEmpty()),
                LOGGING_KEY_DOMAIN to (productUnit?.extractDomain().orEmpty()),
                LOGGING_KEY_MISSED_ID to error.childId
            )
        )
    }

    private fun reportDataLayoutMismatch(error: DynamicViewErrorData.DataLayoutMismatchError) {
        L.d(TAG, "reportDataLayoutTypeMismatchError, dataType=${error.dataType}, layoutType=${error.layoutType}")

        // The exception may be null; then the stack trace entry in the map is null too.
        AmpReporter.reportError(
            DATA_LAYOUT_MISMATCH_TAG,
            error.exception,
            extra = mapOf(
                LOGGING_KEY_DATA_TYPE to error.dataType,
                LOGGING_KEY_LAYOUT_TYPE to error.layoutType,
                LOGGING_KEY_STACK_TRACES to error.exception?.stackTraceToString()
            )
        )
    }

    /**
     * Uses loggingVO.sourceType when it is non-empty. If it is null or "", reads "sourceType" from
     * the mandatory map of the first click schema. Returns "" when neither is there.
     */
    private fun DynamicProductUnitWidgetEntity<*>.extractSourceType(): String {
        return loggingVO?.sourceType.isNullOrEmpty()
            .takeIf {
                it == false
            }?.let {
                loggingVO?.sourceType
            } ?: loggingVO?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.get(LOGGING_KEY_SOURCE_TYPE)?.toString().orEmpty()
    }

    private fun DynamicProductUnitWidgetEntity<*>.extractDomain(): String {
       return loggingVO?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.get(LOGGING_KEY_DOMAIN)?.toString().orEmpty()
    }

    private fun isSendLimitExceeded(): Boolean {
        // incrementAndGet makes the first call 1, so calls 1 to 50 pass and the 51st returns true.
        // The count never resets.
        return sendCount.incrementAndGet() > MAX_LOGGING_SEND_COUNT
    }

    class ProductUnitMonitorError : Throwable(null, null)

    companion object {
        // 프로세스 전체 전송 횟수
        private val sendCount = AtomicInteger(0)
        const val MAX_LOGGING_SEND_COUNT = 50
        const val TAG = "RDS-Monitoring"

        private const val UNIT_MISSING_CHILD_TAG = "RdsProductUnitMissingMandatoryChildError"
        private const val DATA_LAYOUT_MISMATCH_TAG = "reportDataLayoutTypeMismatchError"
        private const val LOGGING_KEY_DATA_TYPE = "dataType"
        private const val LOGGING_KEY_LAYOUT_TYPE = "layoutType"
        private const val LOGGING_KEY_STACK_TRACES = "stackTrace"
        private const val LOGGING_KEY_DOMAIN = "domain"
        private const val LOGGING_KEY_MISSED_ID = "missedId"
        private const val LOGGING_KEY_WIDGET = "widget"
        private const val LOGGING_KEY_SOURCE_TYPE = "sourceType"
    }
}
