/*
 * Contract for delivering a batch of queued entries to an endpoint that can be changed.
 */
package com.telvilia.mobile.common.logger.requester.mab;

import java.util.List;

public interface Sender {
    void setEndpoint(String endpoint);

    void send(List<TrackingQueue.Entry> list);
}
