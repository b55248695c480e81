package com.telvilia.mobile.platform.member.passkey

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent

/**
 * [startActivityForResult]와 달리 커스텀 탭의 콜백을 받아오기 위한 리턴 되는 intent가 없다.
 */
object CustomTabActivityResultContract : ActivityResultContract<String?, Unit>() {
    override fun createIntent(context: Context, input: String?): Intent {
        return CustomTabsIntent.Builder().build().intent.apply {
            // A null input is parsed as an empty string, so createIntent does not fail on null.
            data = Uri.parse(input ?: "")
        }
    }

    /**
     * The custom tab returns nothing, so the launcher callback only receives Unit.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
        // do nothing.
    }
}
