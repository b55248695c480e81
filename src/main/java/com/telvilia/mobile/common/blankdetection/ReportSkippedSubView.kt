package com.telvilia.mobile.common.blankdetection

internal fun reportSkippedSubView(
    request: ViewBlankDetectionChecker.SubViewRequest,
    skipReason: String?,
) {
    val callback = request.callback ?: return
    callback.onResult(
        ViewBlankDetectionChecker.CheckResult(
            isBlank = false,
            isSkipped = true,
            error = IllegalStateException(skipReason),
        ),
    )
}
