/*
 * Wraps a channel Sender so callers can only send ViewEvents; only this package can create one.
 */
package com.telvilia.mobile.commonui.widget.commonlist.event;

import com.telvilia.mobile.common.event.channel.Sender;

public class ViewEventSender {
    private final Sender<ViewEvent> sender;

    ViewEventSender(Sender<ViewEvent> sender) {
        this.sender = sender;
    }

    public void send(ViewEvent event) {
        sender.send(event);
    }
}
