/*
 * Process-wide singleton that runs upload jobs on a ThreadPoolExecutor and records each submitted
 * job under its key in a concurrent map. The core size is zero and the LinkedBlockingQueue is
 * unbounded, so the executor adds a worker only when none is running. Uploads are therefore
 * normally handled one at a time in submission order, and an idle worker exits after one second.
 */
package com.telvilia.mobile.domain.review.data.file;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploaderQueue {

    private static final int processorCount = Runtime.getRuntime().availableProcessors();
    private static UploaderQueue instance = new UploaderQueue();
    private ThreadPoolExecutor executor;

    private Map pendingUploads;

    private UploaderQueue() {
        this.pendingUploads = new ConcurrentHashMap();
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        this.executor = new ThreadPoolExecutor(0, processorCount, 1L, TimeUnit.SECONDS, workQueue);
    }

    public static UploaderQueue getInstance() {
        return instance;
    }

    public void enqueue(Uploader uploader) {
        this.pendingUploads.put(uploader.getKey(), uploader);
        this.executor.execute(uploader);
    }

}
