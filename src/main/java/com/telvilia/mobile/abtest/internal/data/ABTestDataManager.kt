/*
 * Holds the A/B test items that callers read and keeps a disk copy in step with them. Reads go
 * through a Snapshots object, while dataMap mirrors what was last written to the cache file. Full
 * replacements go through replaceData, which resets both at once. Partial batches arrive through
 * requestUpdate, are queued, and run one at a time as AsyncTasks whose background step calls
 * applyUpdates. replaceData, applyUpdates and executeNextWork all synchronize on this instance.
 */
package com.telvilia.mobile.abtest.internal.data

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.telvilia.mobile.abtest.ABLifecycle
import com.telvilia.mobile.abtest.Version
import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.internal.data.snapshot.Snapshots
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Thread safely managing data of abTestItems.
 */
internal class ABTestDataManager constructor(context: Context, private val lifeCycle: ABLifecycle?, private val version: Version) : DataUpdater {
    private val appContext: Context = context.applicationContext

    /**
     * Pending update batches, consumed in order by executeNextWork.
     */
    private val workQueue = ConcurrentLinkedQueue<Work>()
    private var currentTask: AsyncTask<Void, Void, Void>? = null

    // the cache is read in the format that was last written to disk
    private var dataMap = when (CacheFileVersionUtil.readVersion(context)) {
        // The marker file decides which format is read, not the constructor's version. The first
        // write through persistData or mergeItems switches the cache to the constructor's version.
        Version.V2 -> CacheFileUtilV2.readCache(context)
        else -> CacheFileUtil.readCache(context)
    }

    /**
     * Seeded from the disk cache so getABTestItem can answer before any new result arrives.
     */
    private val snapshots: Snapshots = Snapshots().also {
        it.update(dataMap)
    }

    private interface Work {
        fun getTask(): AsyncTask<Void, Void, Void>
    }

    private inner class UpdateWork(private val data: List<ABTestItem>) : Work {
        override fun getTask(): AsyncTask<Void, Void, Void> {
            return UpdateTask(data)
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class UpdateTask constructor(private val data: List<ABTestItem>) : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg voids: Void): Void? {
            this@ABTestDataManager.applyUpdates(data)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            // The message is handled after this callback returns, by which time AsyncTask has
            // marked the task FINISHED. executeNextWork then starts the next batch instead of
            // returning early. Removing pending messages first collapses repeated triggers into
            // one.
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }

        /**
         * A cancelled task also re-triggers the queue so the remaining batches still run.
         */
        override fun onCancelled() {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            executeNextWork()
        }
    }

    @Synchronized
    @SuppressLint("StaticFieldLeak")
    private fun executeNextWork() {
        // Only one update task runs at a time. A trigger that arrives while one is running is
        // dropped, and that task's completion triggers again.
        if (currentTask != null && currentTask!!.status != AsyncTask.Status.FINISHED) return
        val nextWork = workQueue.poll() ?: return
        currentTask = nextWork.getTask().also {
            it.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * update cache datas.
     */
    @Synchronized
    fun replaceData(result: List<ABTestItem>?) {
        // A null result becomes an empty list, which clears both the snapshots and the cache.
        val items: List<ABTestItem> = result ?: emptyList()
        this.updateSnapshots(items)
        // Snapshots are reset before the disk write, so readers see the new values even if the
        // write fails.
        this.persistData(items)
    }

    /**
     * make map by list and update dataMap, disk cache.
     */
    private fun persistData(data: List<ABTestItem>) {
        // For duplicate keys, the later item in the list wins.
        val newMap = HashMap<Int, ABTestItem>()
        for (item in data) {
            newMap[item.key] = item
        }
        // Either write call also rewrites the marker and deletes the other format's file.
        if (version === Version.V1) {
            CacheFileUtil.writeCache(appContext, newMap)
        } else {
            CacheFileUtilV2.writeCache(appContext, newMap.values)
        }
        dataMap = newMap
    }

    private fun updateSnapshots(data: List<ABTestItem>) {
        val newMap = HashMap<Int, ABTestItem>()
        for (item in data) {
            newMap[item.key] = item
        }
        this.snapshots.reset(newMap)
    }

    /**
     * update specific abTestItems.
     * these datas is not updated immediately.
     */
    @Synchronized
    fun applyUpdates(data: List<ABTestItem>) {
        // Changed items first reach readers through the snapshot, then the full diff is merged
        // into dataMap and the disk cache.
        this.applyChangedItems(data)
        this.mergeItems(data)
    }

    /**
     * if abTestItem was changed, apply it immediately except application lifecycle data.
     */
    private fun applyChangedItems(data: List<ABTestItem>) {
        val currentSnapshot = this.snapshots.getCurrent()
        val updateMap = HashMap<Int, ABTestItem>()

        var isMapUpdated = false

        for (item in data) {
            val currentItem = currentSnapshot.getABTestItem(item.key)

            // Items whose option matches the live snapshot are skipped; TextUtils.equals treats
            // two nulls as equal.
            if (TextUtils.equals(currentItem.option, item.option)) continue

            // APPLICATION-lifecycle keys keep their current value for readers. For example, with
            // snapshot and dataMap {1:"A"} and a batch [1:"B"] where key 1 is APPLICATION, readers
            // still get "A" while mergeItems stores "B" on disk. A new manager instance reading
            // the cache, or replaceData, then exposes it.
            if (this.lifeCycle != null && this.lifeCycle.getLifeCycleFor(item.key) == ABLifecycle.LifeCycle.APPLICATION) continue

            updateMap[item.key] = item
            isMapUpdated = true
        }

        if (isMapUpdated) {
            this.snapshots.update(updateMap)
        }
    }

    /**
     * merge abTestItems to dataMap as diff, and updated in disk cache.
     */
    private fun mergeItems(data: List<ABTestItem>) {
        // Starts from a copy of the whole map so keys not in the batch survive the merge.
        val updateMap = HashMap<Int, ABTestItem>(dataMap)

        var isMapUpdated = false
        for (item in data) {
            val currentItem = dataMap[item.key]
            if (currentItem != null && TextUtils.equals(currentItem.option, item.option)) {
                continue
            }
            updateMap[item.key] = item
            isMapUpdated = true
        }

        // Disk is rewritten only when at least one key is new or has a different option.
        if (isMapUpdated) {
            when (version) {
                Version.V1 -> CacheFileUtil.writeCache(appContext, updateMap)
                else -> CacheFileUtilV2.writeCache(appContext, updateMap.values)
            }
        }
        dataMap = updateMap
    }

    /**
    Get specific abTestItem in a thread safe way.
     */
    fun getABTestItem(key: Int): ABTestItem {
        return this.snapshots.getItem(key)
    }

    /**
     * Empty batches are ignored. Otherwise the batch is queued and a main-thread message starts it
     * if no task is running.
     */
    override fun requestUpdate(result: List<ABTestItem>) {
        if (result.isEmpty()) return
        workQueue.add(UpdateWork(result))
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }
}
