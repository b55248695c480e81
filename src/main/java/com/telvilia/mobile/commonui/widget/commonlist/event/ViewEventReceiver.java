/*
 * Feeds each event received from the channel to handle and drops its boolean result.
 */
package com.telvilia.mobile.commonui.widget.commonlist.event;

import com.telvilia.mobile.common.event.channel.Receiver;

public abstract class ViewEventReceiver implements ViewEventHandler, Receiver<ViewEvent> {

    @Override
    public void receive(ViewEvent param) {
        handle(param);
    }
}
