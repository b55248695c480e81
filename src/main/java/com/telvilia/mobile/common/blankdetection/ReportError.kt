package com.telvilia.mobile.common.blankdetection

import java.lang.ref.WeakReference

internal fun reportError(
    weakCallback: WeakReference<ViewBlankDetectionChecker.Callback>,
    t: Throwable,
) {
    val callback = weakCallback.get() ?: return
    callback.onResult(
        ViewBlankDetectionChecker.CheckResult(
            isBlank = false,
            isSkipped = true,
            error = t,
        ),
    )
}
