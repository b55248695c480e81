/*
 * A contract that opens the member login screen with a given login source and reports whether the
 * login finished with RESULT_OK.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.telvilia.mobile.platform.member.init.Member

/**
 * @suppress
 *
 * @deprecated 본 클래스는 98399 코드 정리시 삭제될 예정입니다.
 */
@Deprecated("Remove when 98399 code cleanup ")
class LoginActivityResultContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        val bundle = Bundle()
        with(bundle) {
            // The input string is carried as loginSource inside the login_params bundle extra.
            putString("loginSource", input)
        }

        val intent = Member.getLoginIntent(context, null)
        intent.putExtra("login_params", bundle)

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other result code, including a cancel, yields false, and the returned intent is
        // ignored.
        return resultCode == Activity.RESULT_OK
    }
}
