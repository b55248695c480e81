/*
 * Forwards every view reported as added to the same interception helper as the list wrapper.
 */
package com.telvilia.mobile.common.dialog

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookManager

internal class DialogInterceptingViewAddedListener : ClickHookManager.OnViewAddedListener {
    override fun onViewAdded(view: View) {
        DialogInterceptionHelper.interceptView(view)
    }
}
