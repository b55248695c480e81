package com.telvilia.mobile.common.blankdetection

internal fun reportSubViewError(
    request: ViewBlankDetectionChecker.SubViewRequest,
    t: Throwable,
) {
    val callback = request.callback ?: return
    callback.onResult(
        ViewBlankDetectionChecker.CheckResult(
            isBlank = false,
            isSkipped = true,
            error = t,
        ),
    )
}
