package com.telvilia.mobile.common.blankdetection

import java.lang.ref.WeakReference

internal fun deliverResult(
    weakCallback: WeakReference<ViewBlankDetectionChecker.Callback>,
    checkResult: ViewBlankDetectionChecker.CheckResult,
) {
    weakCallback.get()?.onResult(checkResult)
}
