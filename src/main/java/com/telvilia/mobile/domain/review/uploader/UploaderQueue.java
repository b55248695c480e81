/*
 * Runs Uploader instances on a shared ThreadPoolExecutor held by a static singleton. enqueue
 * records each uploader in a concurrent map under its upload id, then hands it to the executor,
 * which calls Uploader.run on a worker thread.
 */
package com.telvilia.mobile.domain.review.uploader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploaderQueue {
    // Must be initialized before the instance, whose constructor reads it
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    private static UploaderQueue instance = new UploaderQueue();
    private ThreadPoolExecutor executor;

    private Map<String, Uploader> uploaders = new ConcurrentHashMap<>();

    private UploaderQueue() {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // Core size is 0 with an unbounded queue. ThreadPoolExecutor only adds threads beyond the
        // core when the queue is full, and this queue never fills, so one worker at a time runs
        // the uploads in enqueue order. An idle worker exits after 1 second.
        executor = new ThreadPoolExecutor(0, cpuCount, 1, TimeUnit.SECONDS, queue);
    }

    public static UploaderQueue getInstance() {
        return instance;
    }

    public void enqueue(Uploader uploader) {
        // The key comes from getUploadId(), so enqueueing the same uploader twice replaces its map
        // entry but executes it twice.
        uploaders.put(uploader.getUploadId(), uploader);
        executor.execute(uploader);
    }
}
