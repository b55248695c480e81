/*
 * Contract for a channel of TravelFragmentEvent: initTopic sets up the topic, receivers register
 * with a Disposer, and send publishes an event.
 */
package com.telvilia.mobile.domain.travel.common.module;

import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.event.channel.Receiver;

public interface TravelFragmentEventManager {
    void initTopic(boolean forTesting);

    void registerReceiver(Disposer disposer, Receiver<TravelFragmentEvent> receiver);

    void send(TravelFragmentEvent event);
}
