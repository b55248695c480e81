/*
 * Polls a refresh host through a background task and keeps the latest layout bytes per layout name
 * in memory. Downloads arrive as messages on updateHandler, which parses them and compares the
 * result with the cached bytes. Only when they differ does it store them and notify the listener.
 * getCachedView inflates views from that cache, and stopRefresh empties the cache and halts the
 * task.
 */
package com.telvilia.mobile.medusa.dynamicrefresh;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.telvilia.mobile.medusa.internal.layout.LayoutFileInflater;
import com.telvilia.mobile.medusa.internal.layout.ServerDrivenXml;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public class DynamicRefreshController {

    private Context context;
    private DynamicRefreshUpdateListener updateListener;
    private DynamicRefreshTask refreshTask;

    public DynamicRefreshController(Context context, DynamicRefreshUpdateListener updateListener) {
        this.context = context;
        this.updateListener = updateListener;
    }

    /**
     * Keyed by layout name. Both the handler and getCachedView lock on this map, so a
     * compare-and-replace and an inflate never interleave.
     */
    private ConcurrentHashMap<String, byte[]> dataCache = new ConcurrentHashMap<>();
    /**
     * Built with the no-argument constructor, so handleMessage runs on the Looper of the thread
     * that created the controller.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DynamicRefreshData data = (DynamicRefreshData)msg.obj;
            ServerDrivenXml xml = ServerDrivenXml.parse(data.getData(), context, data.getName());
            boolean updated = false;
            synchronized (dataCache) {
                byte[] cachedData = dataCache.get(data.getName());
                // Arrays.equals treats a missing entry (null) as different from any downloaded
                // array, so the first download of a name counts as an update.
                if(!Arrays.equals(cachedData, xml.resolvedData)) {
                    updated = true;
                    dataCache.put(data.getName(), xml.resolvedData);
                }
            }
            if(updated && updateListener != null) {
                updateListener.onUpdated(data.getName());
                Toast.makeText(context, data.getName() + " is updated.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public void startRefresh(String refreshHost) {
        refreshTask = new DynamicRefreshTask(refreshHost, updateHandler);
        refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void stopRefresh() {
        // Clearing first makes getCachedView return null until new bytes arrive. stop only lowers
        // the task's flag, so a cycle already under way can still deliver.
        dataCache.clear();
        if(refreshTask != null) {
            refreshTask.stop();
            refreshTask = null;
        }
    }

    public View getCachedView(Context context, String name) {
        synchronized (dataCache) {
            byte[] data = dataCache.get(name);
            if(data != null) {
                try {
                    return LayoutFileInflater.inflate(context, null, data);
                } catch (Exception e) {
                    // A failed inflate drops the entry, so later calls return null instead of
                    // retrying the same bytes.
                    dataCache.remove(name);
                }
            }
        }
        return null;
    }
}
