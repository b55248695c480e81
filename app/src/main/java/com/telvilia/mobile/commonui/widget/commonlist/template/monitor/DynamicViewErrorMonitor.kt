/*
 * Checks a fixed list of mandatory child keys against rendered views and forwards missing-child
 * and data-layout mismatch errors to an optional reporter. Callers record each key they bind with
 * recordChildKey and then call reportMissingChildren. That call reports every mandatory key that
 * was not recorded and clears the record for the next pass.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.monitor

import android.view.View
import android.widget.TextView

class DynamicViewErrorMonitor(
    private val mandatoryChildDataKeyList: List<String>,
    private val reporter: DynamicViewErrorReporter?,
) {
    private val reportedChildKeys = mutableSetOf<String>()

    private fun isViewEmpty(view: View): Boolean =
        view.visibility != View.VISIBLE || (view is TextView && view.length() <= 0)

    fun recordChildKey(key: String?) { if (key != null) reportedChildKeys.add(key) }

    fun checkMandatoryChild(view: View?, childId: String?) {
        view ?: return
        childId ?: return
        if (childId in mandatoryChildDataKeyList && isViewEmpty(view)) {
            reporter?.report(DynamicViewErrorData.MissingMandatoryChildError(childId))
        }
    }

    fun reportMissingChildren() {
        mandatoryChildDataKeyList.filter { it !in reportedChildKeys }.forEach { childId ->
            reporter?.report(DynamicViewErrorData.MissingMandatoryChildError(childId))
        }
        reportedChildKeys.clear()
    }

    fun reportDataLayoutMismatch(dataType: String?, layoutType: String?, exception: Exception) {
        reporter?.report(DynamicViewErrorData.DataLayoutMismatchError(dataType, layoutType, exception))
    }
}
