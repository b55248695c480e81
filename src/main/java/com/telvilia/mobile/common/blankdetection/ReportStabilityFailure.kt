package com.telvilia.mobile.common.blankdetection

internal fun reportStabilityFailure(
    subViews: List<ViewBlankDetectionChecker.SubViewRequest>,
    t: Throwable,
) {
    val callback = subViews[0].callback ?: return
    callback.onResult(
        ViewBlankDetectionChecker.CheckResult(
            isBlank = false,
            isSkipped = true,
            error = t,
        ),
    )
}
