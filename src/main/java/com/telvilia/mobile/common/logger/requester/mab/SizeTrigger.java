/*
 * Sends a shared entry queue to its Sender once the queue holds at least the threshold number of
 * entries. A flush drains everything queued at that moment into one batch.
 */
package com.telvilia.mobile.common.logger.requester.mab;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class SizeTrigger implements Trigger {
    public static final int DEFAULT_THRESHOLD = 5;
    private Sender sender;
    private Queue<TrackingQueue.Entry> queue;
    private int threshold = DEFAULT_THRESHOLD;

    /**
     * The queue stays unset here and must arrive through setQueue before use, as the
     * TrackingQueue(Trigger) constructor does.
     */
    public SizeTrigger(int threshold, Sender sender) {
        this.threshold = threshold;
        this.sender = sender;
    }

    /**
     * This form keeps the default threshold of 5.
     */
    SizeTrigger(Sender sender, Queue<TrackingQueue.Entry> queue) {
        this.sender = sender;
        this.queue = queue;
    }

    @Override
    public void setQueue(Queue<TrackingQueue.Entry> queue) {
        this.queue = queue;
    }

    @Override
    public boolean isThresholdReached() {
        if (queue.size() >= threshold) {
            return true;
        }
        return false;
    }

    @Override
    public void flush() {
        List<TrackingQueue.Entry> entries = new ArrayList<>();
        while (!queue.isEmpty()) {
            TrackingQueue.Entry entry = queue.poll();
            // poll can return null if another thread empties the queue between the emptiness check
            // and the poll.
            if (entry != null) {
                entries.add(entry);
            }
        }

        // Draining an empty queue sends nothing.
        if (entries.isEmpty()) {
            return;
        }

        sender.send(entries);
    }

    @Override
    public Sender getSender() {
        return sender;
    }
}
