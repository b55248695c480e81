/*
 * Buffers view and click entries in a concurrent queue shared with a Trigger. After each enqueue
 * the Trigger decides whether to hand the queued entries to its Sender. Each entry is built from a
 * MabVO with a timestamp and one of four data types.
 */
package com.telvilia.mobile.common.logger.requester.mab;

import android.util.Log;

import com.telvilia.mobile.common.dto.logging.MabVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TrackingQueue {
    public static final String TAG = "MAB";
    private static TrackingQueue instance;
    private Trigger trigger;
    private Queue<TrackingQueue.Entry> queue;

    public TrackingQueue(Trigger trigger) {
        this.trigger = trigger;
        queue = new ConcurrentLinkedQueue<Entry>();
        // The trigger reads and drains this same queue, so it must be handed the queue here,
        // before any enqueue.
        this.trigger.setQueue(queue);
    }

    public static synchronized TrackingQueue getInstance() {
        if (instance == null) {
            // A threshold of 1 makes every enqueue flush at once: offering one entry gives size 1,
            // which reaches 1, so a one-entry batch is sent.
            Trigger trigger = new SizeTrigger(1, new VolleySender());
            instance = new TrackingQueue(trigger);
        }

        return instance;
    }

    /**
     * This form uses SizeTrigger's default threshold of 5, so the fifth queued entry triggers a
     * send of all five.
     */
    public TrackingQueue(Sender sender) {
        queue = new ConcurrentLinkedQueue<Entry>();
        trigger = new SizeTrigger(sender, queue);
    }

    public TrackingQueue() {
        this(new VolleySender());
    }

    public void enqueue(TrackingQueue.Entry entry) {
        Log.v(TAG, "Added to MAB queue. entry: " + entry.toString());
        queue.offer(entry);
        if (trigger.isThresholdReached()) {
            trigger.flush();
        }
    }

    /**
     * Sends whatever is queued regardless of the threshold; an empty queue sends nothing.
     */
    public void flushAll() {
        Log.v(TAG, "Called sendAll() queue's size: " + queue.size());
        trigger.flush();
    }

    public void setEndpoint(String endpoint) {
        trigger.getSender().setEndpoint(endpoint);
    }


    public static class Entry {
        public static final String DEVICE = "Android";

        enum DataType {
            view,
            click,
            bannerView,
            bannerClick
        }

        public String itemId;
        public DataType dataType;
        public String date;

        /**
         * The data type combines the call kind with the banner flag: a click on a banner gives
         * bannerClick, and a view of a non-banner gives view.
         */
        private static TrackingQueue.Entry createEntry(boolean isClick, MabVO data) {
            boolean isBanner = data.getState().isBanner();
            String itemId = String.valueOf(data.getItemId());
            // The timestamp uses the device's default time zone and carries no zone marker.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if (isClick) {
                return TrackingQueue.Entry.newEntry(itemId, isBanner ? TrackingQueue.Entry.DataType.bannerClick : TrackingQueue.Entry.DataType.click, date);
            }

            return TrackingQueue.Entry.newEntry(itemId, isBanner ? TrackingQueue.Entry.DataType.bannerView : TrackingQueue.Entry.DataType.view, date);
        }

        public static Entry createViewEntry(MabVO data) {
            return Entry.createEntry(false, data);
        }

        public static Entry createClickEntry(MabVO data) {
            return Entry.createEntry(true, data);
        }

        public static Entry newEntry(String itemId, DataType dataTypes, String date) {
            Entry instance = new Entry();
            instance.itemId = itemId;
            instance.dataType = dataTypes;
            instance.date = date;
            return instance;
        }

        @Override
        public String toString() {
            // Produces text such as "[itemId: 12, dataType: view, date: ...]".
            StringBuilder builder = new StringBuilder();
            builder.append(String.format("[itemId: %s", itemId));
            builder.append(String.format(", dataType: %s", dataType));
            builder.append(String.format(", date: %s]", date));
            return builder.toString();
        }
    }

}
