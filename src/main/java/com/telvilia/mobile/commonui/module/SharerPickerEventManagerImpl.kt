/*
 * Publishes share-target picker results: the constructor opens the SHARE_PICKER topic once, and
 * sendEvent hands each event to that topic's sender.
 */
package com.telvilia.mobile.commonui.module

import com.telvilia.mobile.common.event.channel.ChannelManager
import com.telvilia.mobile.common.event.channel.Sender
import com.telvilia.mobile.commonui.share.picker.PickerResultEvent

/**
 * 공유대상 선택 이벤트 전파 클래스
 */
class SharerPickerEventManagerImpl(channelManager: ChannelManager) : SharerPickerEventManager {
    private var sender: Sender? = channelManager.initTopic(ChannelManager.Topic.SHARE_PICKER, true)

    override fun sendEvent(event: PickerResultEvent) {
        // When sender is null, the event is dropped without error.
        sender?.send(event)
    }
}
