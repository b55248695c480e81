/*
 * Copies logging values from a map onto a view as tags: the logging string, the merged extra
 * values and the mandatory values, each under its own resource id. Non-string values in the extra
 * and mandatory maps are reported to crashlytics and left out of the tags. The crashlytics wrapper
 * is lazy, so it is only resolved when a non-string value turns up.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.mobile.common.dto.InvalidTypeOfProductUnitLoggingValue
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.R

class LogBinderImpl(private val lazyCrashlyticsWrapper: Lazy<CrashlyticsWrapper?>) :
    LogBinder {
    private val loggingValueKey = "loggingValue"
    private val extraLoggingValuesKey = "extraLoggingValues"
    private val extraKey = "extra"
    private val mandatoryKey = "mandatory"

    private fun logInvalidValues(map: Map<*, *>?) {
        // ifEmpty { null } skips the loop when every value is a String. Keys are cast to String
        // for the reported exception.
        map.orEmpty().filterNot { it.value is String }.ifEmpty { null }?.forEach { entry ->
            val key = entry.key as String
            val value = entry.value
            lazyCrashlyticsWrapper.value?.logException(InvalidTypeOfProductUnitLoggingValue(key, value))
        }
    }

    /**
     * The tag holds a copy that keeps only String values. A null map sets the tag to null, which
     * clears any earlier value.
     */
    private fun setStringValueTag(view: View, tagKey: Int, map: Map<*, *>?) {
        view.setTag(
            tagKey,
            map?.filterValues { it is String })
    }

    override fun bindLog(view: View, logValue: Any?) {
        // Input that is not a map returns without changing any tag.
        val logValue = logValue as? Map<*, *> ?: return

        val loggingValue = logValue[loggingValueKey] as? String
        val extra = logValue[extraKey] as? Map<*, *> ?: emptyMap<Any, Any>()
        val extraLoggingValues = logValue[extraLoggingValuesKey] as? Map<*, *> ?: emptyMap<Any, Any>()
        val mandatory = logValue[mandatoryKey] as? Map<*, *>

        // On duplicate keys the extraLoggingValues entry wins; for example, extra {a="1"} plus
        // {a="2"} gives {a="2"}.
        val extraValues = extra + extraLoggingValues
        view.setTag(R.id.logging_value, loggingValue)
        logInvalidValues(extraValues)
        logInvalidValues(mandatory)
        setStringValueTag(view, R.id.logging_extra_value, extraValues)
        setStringValueTag(view, R.id.logging_mandatory_value, mandatory)
    }
}
