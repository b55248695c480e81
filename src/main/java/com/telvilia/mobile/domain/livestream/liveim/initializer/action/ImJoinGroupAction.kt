/*
 * Runs the JOIN_GROUP step by asking the IM SDK to join the group whose ID is the first argument,
 * with the result reported later from the SDK callback.
 */
package com.telvilia.mobile.domain.livestream.liveim.initializer.action

import com.telvilia.mobile.domain.livestream.liveim.initializer.InitAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitResult
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 방 입장에 대한 Process
 *
 */
internal class ImJoinGroupAction(callback: (InitStep, InitResult) -> Unit) : InitAction(
    InitStep.JOIN_GROUP,
    callback
) {

    override fun doAction(vararg args: Any) {
        // The first argument must be a String group ID; a missing argument or another type throws
        // before any SDK call.
        val groupID = args[0] as String
        // The SDK error code and description go straight to fail, and success reports true.
        V2TIMManager.getInstance().joinGroup(groupID, "who care?", object : V2TIMCallback {
            override fun onError(errorCode: Int, desc: String) {
                this@ImJoinGroupAction.fail(errorCode, desc)
            }

            override fun onSuccess() {
                this@ImJoinGroupAction.succeed(true)
            }
        })
    }
}
