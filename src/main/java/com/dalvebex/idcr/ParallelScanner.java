/*
 * Base for running scan tasks on an executor. submit hands each task the shared config and task
 * queue before queueing it. stop shuts the executor down, clears the queue and releases every
 * loaded engine handle. The path and active-id fields are static, so every instance shares them
 * and any instance's stop clears them. A static lock keeps two stop calls from tearing down at
 * once; a call that finds it taken skips teardown but still resets the static fields.
 */
package com.dalvebex.idcr;

import com.dalvebex.idcr.data.EngineConfig;
import com.dalvebex.idcr.result.LoadResult;
import com.dalvebex.idcr.types.BufferType;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ParallelScanner {
    public static final String[] DEFAULT_ALLOWED_EXTENSIONS = {
        "onnx",
        "xml",
        "ort"
    };
    /**
     * Static, so tryLock in stop contends across all instances, not only this one.
     */
    private static ReentrantLock stateLock = new ReentrantLock();
    protected static String lastModelPath = null;
    protected static String lastConfigPath = null;
    protected static String lastLicensePath = null;
    protected static int activeId = -1;
    protected ExecutorService executor;
    protected List loadedResults;
    protected LinkedBlockingQueue taskQueue;
    protected Config config;
    protected boolean running;

    public boolean isRunning() {
        return running;
    }

    /**
     * Waits up to the config timeout for running tasks, then calls shutdownNow; an
     * InterruptedException while waiting also leads straight to shutdownNow.
     */
    public void stop() {
        try {
            if (stateLock.tryLock()) {
                executor.shutdown(); // Disable new tasks from being submitted
                try {
                    if (!executor.awaitTermination(
                            config.getTimeoutMillis(), TimeUnit.MILLISECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                }
                // Clears the same queue that submit hands to every task through setQueue.
                taskQueue.clear();

                LoadResult result;
                for (int i = 0; i < loadedResults.size(); i++) {
                    result = (LoadResult) loadedResults.get(i);
                    // Null entries are skipped; here the handle value itself is not checked,
                    // whereas finalize releases only handles above zero.
                    if (result != null) {
                        Engine.releaseEngine(result.getHandle(), result.getScannerType());
                    }
                }
                loadedResults.clear();
            }
        } finally {
            if (stateLock.isHeldByCurrentThread()) {
                stateLock.unlock();
            }
        }
        lastModelPath = null;
        lastConfigPath = null;
        lastLicensePath = null;
        activeId = -1;
    }

    /**
     * executor, taskQueue and loadedResults are never assigned in this class, so a subclass must
     * set them before submit or stop is called; config and queue are set on the task before it
     * reaches the executor.
     */
    protected Future submit(ScanTask task) {
        task.setConfig(config);
        task.setQueue(taskQueue);
        return executor.submit(task);
    }

    @Override
    protected void finalize() throws Throwable {
        if (executor != null) executor.shutdownNow();
        if (loadedResults != null) {
            for (Object o : loadedResults) {
                LoadResult result = (LoadResult) o;
                long handle = result.getHandle();
                if (handle > 0) {
                    Engine.releaseEngine(handle, result.getScannerType());
                }
            }
            loadedResults.clear();
        }
        taskQueue.clear();
        super.finalize();
    }

    public static class Config extends EngineConfig {
        /**
         * These fields are package-private, so only code in this package can set them; the getters
         * expose them elsewhere.
         */
        long timeoutMillis; // timeout in millisecond
        boolean autoRelease;
        BufferType bufferType;

        public long getTimeoutMillis() {
            return timeoutMillis;
        }

        public BufferType getBufferType() {
            return bufferType;
        }

        public boolean isAutoRelease() {
            return autoRelease;
        }
    }
}
