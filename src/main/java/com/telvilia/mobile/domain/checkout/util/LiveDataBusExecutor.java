/*
 * Runs tasks on the Android main thread through a lazily created singleton. execute forwards to
 * the held executor, which starts as the main-thread one; it posts each task to an asynchronous
 * Handler on the main looper, so tasks run later, in posting order, and never inline.
 */
package com.telvilia.mobile.domain.checkout.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;

class LiveDataBusExecutor {
    private final Executor mainThreadExecutor = new MainThreadExecutor();

    private static LiveDataBusExecutor instance;

    private Executor executor = mainThreadExecutor;

    public LiveDataBusExecutor() {
    }

    public static LiveDataBusExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (LiveDataBusExecutor.class) {
            if (instance == null) {
                instance = new LiveDataBusExecutor();
            }

        }

        return instance;
    }

    interface Executor {
        void execute(@NonNull Runnable command);
    }

    void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    static class MainThreadExecutor implements Executor {
        private final Object lock = new Object();
        private volatile Handler handler;

        @Override
        public void execute(Runnable command) {
            // The Handler is created once on first use; the recheck under the lock keeps racing
            // threads from building two.
            if (handler == null) {
                synchronized (lock) {
                    if (handler == null) {
                        handler = HandlerCompat.createAsync(Looper.getMainLooper());
                    }
                }
            }
            handler.post(command);
        }
    }


}
