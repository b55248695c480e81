/*
 * Preloads DCO images strictly one at a time. preloadNext takes the next SubTask from the
 * iterator, and preloadTask starts its load with a LoadListener. When that load completes, the
 * listener clears the bitmap listener, resets loading and calls preloadNext again, so the chain
 * advances only on completion. cancel only sets a flag that preloadNext checks, so a load already
 * in flight still finishes but nothing new starts. context, subTasks and subTaskIterator are
 * lateinit and must be set before preloadNext or findOptionByUrl is used.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.graphics.Bitmap
import com.telvilia.mobile.ads.dco.core.model.DcoImagePreload
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoadBaseOptionKt
import com.telvilia.mobile.image.loader.ImageOption

private const val TAG = "DcoImagePreloadTask"

/**
 * 이미지를 하나씩 순서대로 미리 로드하는 task.
 */
class DcoImageOrderPreloadTask {
    private lateinit var context: Context
    private var loading: Boolean = false
    private lateinit var subTasks: List<SubTask>
    private lateinit var subTaskIterator: ListIterator<SubTask>
    private var canceled: Boolean = false

    private fun preloadNext() {
        if (!canceled && subTaskIterator.hasNext()) {
            L.log(TAG, "preload next")
            preloadTask(subTaskIterator.next())
        } else
            L.log(TAG, "canceled: $canceled or completed task")
    }

    private fun preloadTask(task: SubTask) {
        // If the context is no longer alive, no load starts and no listener is attached. The chain
        // then stops here, and loading keeps its previous value.
        if (ActivityUtil.isAlive(context)) {
            L.log(TAG, "preload:${task.preload}")
            task.option.into(LoadListener(this, task))
            loading = true
        }
    }

    fun cancel() {
        canceled = true
    }

    fun findOptionByUrl(url: String): ImageOption? {
        // With duplicate URLs the first SubTask in list order wins. An unknown URL returns null.
        return subTasks.firstOrNull() { it.preload.url == url }?.run { option }
    }

    private class LoadListener(
            private val task: DcoImageOrderPreloadTask,
            private val subTask: SubTask
    ) : ImageDownLoadBitmapListener {
        /**
         * Detaching itself first keeps this listener from firing again for the same option before
         * the next subtask is started.
         */
        override fun onDownloadCompleted(bitmap: Bitmap?) {
            // previous listener unregister
            (subTask.option as? ImageLoadBaseOptionKt)
                ?.setBitmapListener(null)

            L.log(TAG, "onDownloadCompleted subTask: ${subTask.preload}")
            task.loading = false
            task.preloadNext()
        }
    }
    /**
     * Pairs a preload entry with the image option used to load it. Both are readable only after
     * being set from inside this class's scope.
     */
    class SubTask {
        lateinit var preload: DcoImagePreload
            private set
        lateinit var option: ImageOption
            private set
    }
}
