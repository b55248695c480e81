/*
 * Keeps at most one group listener and one simple message listener registered with the Tencent IM
 * manager, each wrapping a callback. Registering a new callback first removes the earlier listener
 * of that kind, so listeners never stack. clear removes both.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.impl

import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImGroupCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImMessageCallback
import com.tencent.imsdk.v2.V2TIMManager

class TencentImListenerAdapter {
    private var groupAdapter: TencentImGroupListenerAdapter? = null
    private var receiveAdapter: TencentImReceiveListenerAdapter? = null

    private fun removeGroupAdapter() {
        groupAdapter?.let {
            V2TIMManager.getInstance().removeGroupListener(it)
        }
        groupAdapter = null
    }

    private fun removeReceiveAdapter() {
        receiveAdapter?.let {
            V2TIMManager.getInstance().removeSimpleMsgListener(it)
        }
        receiveAdapter = null
    }

    fun registerGroupCallback(callback: ImGroupCallback) {
        // Removing first stops the replaced adapter from still firing alongside the new one.
        removeGroupAdapter()
        TencentImGroupListenerAdapter(callback).run {
            V2TIMManager.getInstance().addGroupListener(this)
            groupAdapter = this
        }
    }

    fun registerMessageCallback(callback: ImMessageCallback) {
        removeReceiveAdapter()
        TencentImReceiveListenerAdapter(callback).run {
            V2TIMManager.getInstance().addSimpleMsgListener(this)
            receiveAdapter = this
        }
    }

    fun clear() {
        removeReceiveAdapter()
        removeGroupAdapter()
    }
}
