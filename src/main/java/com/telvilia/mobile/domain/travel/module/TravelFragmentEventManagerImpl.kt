/*
 * Wraps the channel manager's TRAVEL_FRAGMENT topic. initTopic must run first to get the Sender.
 * registerReceiver subscribes a receiver whose lifetime is tied to the given disposer, and send
 * publishes an event on the topic.
 */
package com.telvilia.mobile.domain.travel.module

import com.telvilia.mobile.common.event.channel.ChannelManager
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.channel.Receiver
import com.telvilia.mobile.common.event.channel.Sender
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager

class TravelFragmentEventManagerImpl(private val channelManager: ChannelManager) : TravelFragmentEventManager {
    private var sender: Sender? = null

    override fun initTopic(enabled: Boolean) {
        // Each call replaces any earlier sender with the one for the newly initialized topic.
        sender = channelManager.initTopic(ChannelManager.Topic.TRAVEL_FRAGMENT, enabled)
    }

    override fun registerReceiver(disposer: Disposer, receiver: Receiver) {
        channelManager.listenTopic(ChannelManager.Topic.TRAVEL_FRAGMENT, disposer, receiver)
    }

    override fun send(event: TravelFragmentEvent) {
        // Does nothing while sender is null, so events sent before initTopic are dropped.
        sender?.send(event)
    }
}
