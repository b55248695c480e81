/*
 * Runs the USER_PROFILE step by fetching the IM SDK's info for the profile's user ID and copying
 * the nickname and face URL into the same ImUserProfile object that was passed in. The result
 * arrives asynchronously through the SDK value callback.
 */
package com.telvilia.mobile.domain.livestream.liveim.initializer.action

import com.telvilia.mobile.domain.livestream.liveim.initializer.InitAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitResult
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.model.ImUserProfile
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 사용자에 대한 기본적인 프로파일 정보를 load할 수 있도록 한다.
 *
 */
internal class ImProfileAction(callback: (InitStep, InitResult) -> Unit) : InitAction(
    InitStep.USER_PROFILE,
    callback
) {

    override fun doAction(vararg args: Any) {
        val profile = args[0] as ImUserProfile
        V2TIMManager.getInstance().getUsersInfo(listOf<String>(profile.userId), object :
            V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(data: List<V2TIMUserFullInfo>?) {
                // A null or empty list leaves the profile untouched but still counts as success.
                // Only the first entry is used.
                data?.let { info ->
                    info.firstOrNull()?.let {
                        profile.updateUser(it.nickName, it.faceUrl)
                    }
                }
                // The step's output is the caller's own profile instance, now updated in place,
                // not a new object.
                this@ImProfileAction.succeed(profile)
            }

            override fun onError(errorCode: Int, desc: String?) {
                // The SDK error code and description are passed on unchanged.
                this@ImProfileAction.fail(errorCode, desc)
            }
        })
    }
}
