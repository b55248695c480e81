/*
 * Reads logging data that other code stored as View tags under fixed resource ids, returning the
 * key and raw value unchanged and turning the two map tags into string-to-string maps.
 */
package com.telvilia.mobile.domain.search.presentation.view.util

import android.view.View
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.ViewTagHelper

class ViewTagHelperImpl : ViewTagHelper {
    override fun getExtraLoggingValues(view: View): Map<String?,String?>? {
        // Keeps only entries with a String key and a non-null value, and stringifies the value:
        // {"a"=1, 2="x", "b"=null} becomes {"a"="1"}; a missing or non-Map tag gives null.
        return (view.getTag(R.id.logging_extra_value) as? Map<*,*>)?.mapNotNull {
            val key = it.key
            val value = it.value
            if (key is String && value != null) {
                key to value.toString()
            } else null
        }?.toMap()
    }

    override fun getLoggingKey(view: View): String? {
        return view.getTag(R.id.logging_key) as? String
    }

    override fun getLoggingValue(view: View): Any? {
        return view.getTag(R.id.logging_value)
    }

    override fun getMandatoryLoggingValues(view: View): Map<String?,String?>? {
        return (view.getTag(R.id.logging_mandatory_value) as? Map<*, *>)?.mapNotNull {
            val key = it.key
            val value = it.value
            if (key is String && value != null) {
                key to value.toString()
            } else null
        }?.toMap()
    }
}
