/*
 * Remembers, for each request key, the view groups whose server-driven requests should run again
 * after a dynamic refresh update. track appends a weak reference to the queue for its key. flush
 * removes that queue and asks the manager to build and execute a new request for each view group
 * that is still alive and still tagged with a request. clear empties everything and detaches from
 * the manager. Weak references let queued views be garbage-collected once their screen is gone.
 */
package com.telvilia.mobile.medusa;

import android.view.ViewGroup;

import com.telvilia.mobile.medusa.R;
import com.telvilia.mobile.medusa.internal.request.ServerDrivenRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class ServerDrivenRequestTracker {

    private ServerDrivenRequestManager manager;
    /**
     * Guarded by synchronizing on the map itself; the queue for a key is created on the first
     * track call for that key.
     */
    private Map<String, Queue<WeakReference<ViewGroup>>> pendingRequests;

    public ServerDrivenRequestTracker(ServerDrivenRequestManager manager) {
        this.pendingRequests = new HashMap<String, Queue<WeakReference<ViewGroup>>>();
        this.manager = manager;
    }

    public void track(String requestKey, ViewGroup viewGroup) {
        synchronized (pendingRequests) {
            Queue<WeakReference<ViewGroup>> requestQueue = pendingRequests.get(requestKey);
            if (requestQueue == null) {
                requestQueue = new LinkedList<WeakReference<ViewGroup>> ();
                pendingRequests.put(requestKey, requestQueue);
            }
            requestQueue.add(new WeakReference<ViewGroup>(viewGroup));
        }
    }

    public void flush(String requestKey) {
        // Prunes collected references under every key, not just the one being flushed.
        purgeCleared();

        Queue<WeakReference<ViewGroup>> requestQueue = null;
        synchronized (pendingRequests) {
            // Removing the queue under the lock means a tracked view runs at most once per track
            // call, and the loop below runs outside the lock so executing requests never holds it.
            requestQueue = pendingRequests.remove(requestKey);
        }

        if (requestQueue == null) {
            return;
        }

        while (requestQueue.isEmpty() == false) {
            WeakReference<ViewGroup> reference = requestQueue.poll();
            ViewGroup viewGroup = reference.get();
            if (viewGroup == null) {
                continue;
            }

            Object tag = viewGroup.getTag(R.id.serverdriven_request);
            // Views whose tag was replaced or removed since they were tracked are skipped, and
            // after clear the manager is null, so nothing is executed.
            if (tag instanceof ServerDrivenRequest) {
                if (manager != null) {
                    manager.createRequest(viewGroup).execute();
                }
            }
        }
    }

    private void purgeCleared() {
        synchronized (pendingRequests) {
            for (Map.Entry<String, Queue<WeakReference<ViewGroup>>> entry : pendingRequests.entrySet()) {
                for (Iterator<WeakReference<ViewGroup>> it = entry.getValue().iterator(); it.hasNext();) {
                    WeakReference<ViewGroup> reference = it.next();
                    if (reference.get() == null) {
                        it.remove();
                    }
                }
            }
        }
    }

    public void clear() {
        synchronized (pendingRequests) {
            pendingRequests.clear();
        }
        manager = null;
    }
}
