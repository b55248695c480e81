package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.app.Activity
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView

class BackAction(
    private val fragmentView: EcommerceWebviewFragmentView,
    private val backMode: Int
) : IWebviewAction {

    companion object {
        // back 처리 mode
        const val BACK_NORMAL = 0 // normal back
        const val BACK_CLOSE = 1 // exit on back
        const val BACK_RESULT_OK = 2 // set ok result and exit
        const val BACK_RESULT_CANCEL = 3 // set cancel result and exit
        const val BACK_RESULT_OK_ONLY = 4 // set ok result without exit
    }

    /**
     * Any mode outside 0 to 4 returns false, leaving the back request unhandled.
     */
    override fun action(): Boolean {
        when (backMode) {
            // This is the only mode that sets a result without leaving the screen.
            BACK_RESULT_OK_ONLY -> fragmentView.setResult(Activity.RESULT_OK)
            BACK_RESULT_OK -> fragmentView.setResultAndExit(Activity.RESULT_OK)
            BACK_RESULT_CANCEL -> fragmentView.setResultAndExit(Activity.RESULT_CANCELED)
            BACK_CLOSE -> fragmentView.exit()
            BACK_NORMAL -> fragmentView.onBack()
            else -> return false
        }
        return true
    }
}
