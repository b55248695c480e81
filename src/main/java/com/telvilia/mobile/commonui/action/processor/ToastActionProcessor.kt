/*
 * Shows the action's message as a toast: long when duration is exactly "LENGTH_LONG", short for
 * any other value.
 */
package com.telvilia.mobile.commonui.action.processor

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ToastVO
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.ToastUtil

class ToastActionProcessor : CommonActionProcessor<ToastVO>() {
    override fun processAction(context: Context?, actionVO: ToastVO?) {
        if (actionVO == null) {
            return
        }

        // Skips the toast when the context's activity is no longer alive.
        if (ActivityUtil.isContextActivityAlive(context).not()) {
            return
        }

        ToastUtil.showMessage(context, actionVO.message, actionVO.duration == "LENGTH_LONG")
    }
}
