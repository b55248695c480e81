package com.telvilia.mobile.common.blankdetection

import java.lang.ref.WeakReference

internal fun reportApiUnavailable(weakCallback: WeakReference<ViewBlankDetectionChecker.Callback>) {
    val callback = weakCallback.get() ?: return
    callback.onResult(
        ViewBlankDetectionChecker.CheckResult(
            isBlank = false,
            isSkipped = true,
            error = IllegalStateException("BlankDetectionApi not available"),
        ),
    )
}
