/*
 * Leaves an IM group when a non-blank group ID comes as the first argument, then logs out of the
 * IM SDK. It is built with the SDK_LOGIN step and an optional callback. The quit and the logout
 * are issued back to back without waiting for each other, and both SDK callbacks have empty
 * bodies.
 */
package com.telvilia.mobile.domain.livestream.liveim.initializer.action

import com.telvilia.mobile.domain.livestream.liveim.initializer.InitAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitResult
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 사용자 로그아웃 처리. group id가 전달되면 그룹에서도 나간다.
 *
 */
internal class ImSdkLogoutAction(callback: ((InitStep, InitResult) -> Unit)? = null) : InitAction(
    InitStep.SDK_LOGIN,
    callback)
{
    override fun doAction(vararg args: Any) {
        // The as? cast yields null when there are no arguments or the first one is not a String,
        // and then the group quit is skipped.
        val gid = args.firstOrNull() as? String
        if (!gid.isNullOrBlank()) {
            V2TIMManager.getInstance().quitGroup(gid, object : V2TIMCallback {
                override fun onError(p0: Int, p1: String?) {
                }

                override fun onSuccess() {
                }
            })
        }
        // Logout runs whether or not a group quit was started.
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onError(p0: Int, p1: String?) {
            }

            override fun onSuccess() {
            }
        })
    }
}
