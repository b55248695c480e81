/*
 * Fetches the IM profile of the user in the ImUserSig given as the first run argument and merges
 * its nickname and face URL into that same object, which then becomes the task's result. Only the
 * first returned profile is read. A null or empty list leaves the object unchanged but still
 * completes successfully.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.action

import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep
import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionTask
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUserSig
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

internal class ProfileAction(callback: (Int, Any?) -> Unit) : ImActionTask(ImActionStep.PROFILE, callback) {
    override fun run(vararg args: Any?) {
        // The ImUserSig is changed in place, so any caller holding this instance sees the updated
        // name and avatar.
        val ctx = args[0] as ImUserSig

        V2TIMManager.getInstance().getUsersInfo(
            mutableListOf<String?>(ctx.id),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(data: List<V2TIMUserFullInfo>?) {
                    // only non-empty profile values replace the local ones
                    data?.firstOrNull()?.let { info ->
                        info.nickName?.takeIf(String::isNotEmpty)?.let {
                            ctx.name = info.nickName
                        }
                        info.faceUrl?.takeIf(String::isNotEmpty)?.let {
                            ctx.avatar = info.faceUrl
                        }
                    }
                    complete(ctx)
                }

                override fun onError(code: Int, desc: String?) {
                    notifyError(code, desc)
                }
            }
        )
    }
}
