/*
 * Adds view-creation, data-binding and render timings, plus widgetType "native", to a LoggingVO's
 * exposure schema extras. Any other receiver, including null, is ignored, and nothing is added if
 * loggingBypass or exposureSchema is null.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.rds.renderengine.utils.DataBindTime
import com.telvilia.mobile.commonui.rds.renderengine.utils.RenderTime
import com.telvilia.mobile.commonui.rds.renderengine.utils.TimeBar
import com.telvilia.mobile.commonui.rds.renderengine.utils.ViewCreateTime
import com.telvilia.mobile.domain.sdp.presentation.view.widget.dynamic.putAllExtras

fun Any?.attachTimeMetrics(
    viewCreateTime: ViewCreateTime,
    dataBindTime: DataBindTime,
) {
    val timeMetrics = buildTimeMetricsMap(viewCreateTime, dataBindTime,
            RenderTime().apply {
                // RenderTime is filled from the other two timings through setSumOf before the map
                // is built.
                setSumOf(viewCreateTime, dataBindTime)
            }
    )

    when (this) {
        is LoggingVO -> {
            this.loggingBypass?.exposureSchema?.putAllExtras(timeMetrics)
        }
    }
}

private fun buildTimeMetricsMap(vararg timeDurations: TimeBar): Map<String, Any> {
    return mutableMapOf<String, Any>().apply {
        put("widgetType", "native")
        // Each TimeBar becomes a name-to-duration entry. If two bars share a name, the later one
        // wins, and a bar named widgetType would replace the fixed entry.
        putAll(timeDurations.asIterable().associate { it.name to it.duration })
    }
}
