/*
 * Decides when the shared entry queue should be drained to its Sender, and performs the drain.
 */
package com.telvilia.mobile.common.logger.requester.mab;

import java.util.Queue;

public interface Trigger {
    void setQueue(Queue<TrackingQueue.Entry> queue);

    boolean isThresholdReached();

    void flush();

    Sender getSender();
}
