/*
 * A pre-checkout check that fails only when the payType param equals LINE_PAY_METHOD and no app
 * with package id LINE_APP_APP_ID is installed. The application context comes from ModuleManager.
 * On failure, the caller runs onFailAction, which invokes the optional failAction.
 */
package com.telvilia.mobile.domain.checkout.util.precheckout

import android.content.Context

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.payment.internal.util.WebviewUtil

import java.util.HashMap

open class LinePayAppInstallChecker(private val params: HashMap<String, Any?>?,
                                    private val failAction:(() ->Unit)?): PreCheckoutChecker {

    companion object {
        const val LINE_APP_APP_ID = "jp.naver.line.android"
        const val LINE_PAY_PAY_TYPE = "payType"
        const val LINE_PAY_METHOD = "LINEPAY"
    }

    override fun check(): Boolean {
        params?.run {
            // A null params map or a missing payType passes the check.
            this[LINE_PAY_PAY_TYPE]?.let {
                // Any other payType passes without fetching the context.
                if (it != LINE_PAY_METHOD) {
                    return true
                }
                val context = ModuleManager.requireModule<Context>(CommonModule.APPLICATION_CONTEXT)
                return WebviewUtil.isPackageInstalled(context, LINE_APP_APP_ID)
            }?: return true
        }
        return true
    }

    override fun onFailAction() { failAction?.invoke() }
}
