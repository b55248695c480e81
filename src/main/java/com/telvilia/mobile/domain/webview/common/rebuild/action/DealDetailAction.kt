/*
 * Opens a detail screen for the item named by the COUPANG_SRL_KEY query parameter of url, through
 * the globalDispatcher taken from the application's Hilt entry point. Construction throws
 * IllegalArgumentException unless url is non-empty and context resolves to an activity.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class DealDetailAction(
    private val url: String,
    private val context: Context
) : IWebviewAction {

    companion object {
        const val COUPANG_SRL_KEY = "coupangSrl"
    }

    init {
        require(!StringUtil.isEmpty(url)) { "url은 빈 값이면 안 됩니다." }
        requireNotNull(ActivityUtil.findActivity(context)) { "BaseActivity 타입의 인스턴스를 주입해 주세요." }
    }

    override fun action(): Boolean {
        var result = false
        val coupangSrl = Uri.parse(url).getQueryParameter(COUPANG_SRL_KEY)
        val globalDispatcher =
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).globalDispatcher
        // Navigation and a true result happen only for a non-empty parameter; otherwise action
        // returns false, after the dispatcher has already been fetched.
        if (StringUtil.isNotEmpty(coupangSrl)) {
            result = true
            globalDispatcher.moveToDetail(context, coupangSrl)
        }

        return result
    }
}
