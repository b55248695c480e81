/*
 * Keeps activity-scoped player state: play recorders and weblog trackers keyed by content hash, a
 * frame pool, and an ad impression tracker. from() creates the model through a factory that also
 * registers it as an observer of the activity lifecycle. Resume and pause then toggle the ad
 * tracker, and stop or destroy trigger its reports. A recorder must be stored with updateRecorder
 * before getOrCreateTracker can create a tracker for the same hash.
 */
package com.telvilia.mobile.domain.livestream.player.view.bpva

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaAdzerkImpressionTracker
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaWeblogTracker
import com.telvilia.mobile.domain.livestream.log.video.PlayRecorder
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import dagger.hilt.android.EntryPointAccessors
import java.util.LinkedHashMap

class BpvaActivityViewModel : ViewModel(), LifecycleEventObserver {
    var adTracker: BpvaAdzerkImpressionTracker? = null
    /**
     * Runs on the main looper and is also handed to the ad tracker; its queue is emptied in
     * onCleared.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val framePool = CacheFramePool(4)
    private val trackers: MutableMap<Int, BpvaWeblogTracker> = LinkedHashMap()
    private val recorders: MutableMap<Int, PlayRecorder> = LinkedHashMap()

    fun removeTracker(tracker: BpvaWeblogTracker) {
        trackers.remove(tracker.context.contentHash)
    }

    /**
     * Returns the cached tracker if there is one. With create set and nothing cached, it wraps the
     * recorder stored under the same code, and with no such recorder it returns null even when
     * create is true.
     */
    fun getOrCreateTracker(code: Int, create: Boolean = false): BpvaWeblogTracker? {
        var result = trackers[code]
        if (result == null && create) {
            recorders[code]?.also {
                result = BpvaWeblogTracker(it).also { t -> trackers[code] = t }
            }
        }
        return result
    }

    fun getRecorder(code: Int): PlayRecorder? {
        return recorders[code]
    }

    /**
     * A new content hash gets a fresh recorder; a known one updates the existing recorder in
     * place, so the same instance stays in the map.
     */
    fun updateRecorder(info: VideoContext) {
        val recorder = recorders[info.contentHash]
        if (recorder == null) {
            recorders[info.contentHash] = PlayRecorder(info)
        } else {
            recorder.updateVideoContext(info)
        }
    }

    override fun onCleared() {
        super.onCleared()
        adTracker?.let {
            it.release()
        }
        recorders.clear()
        trackers.clear()
        framePool.clear()
        // A null token removes every pending callback and message on this handler, including any
        // posted through the ad tracker.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> adTracker?.setEnabled(true)
            Lifecycle.Event.ON_PAUSE -> adTracker?.setEnabled(false)
            Lifecycle.Event.ON_STOP -> adTracker?.reportAllRecords()
            Lifecycle.Event.ON_DESTROY -> {
                adTracker?.reportUpdatedRecords()
                // Unregistering stops the activity lifecycle from keeping a reference to this view
                // model.
                source.lifecycle.removeObserver(this)
            }
            else -> {/* ignore */}
        }
    }

    companion object {
        private fun createViewModel(context: Context): BpvaActivityViewModel {
            val viewModel = BpvaActivityViewModel()
            val singletonEntryPoint = EntryPointAccessors.fromApplication(context.applicationContext, AdvertisingSingletonEntryPoint::class.java)
            viewModel.adTracker = BpvaAdzerkImpressionTracker(viewModel.mainHandler, false, singletonEntryPoint.adSharedPref)
            return viewModel
        }

        fun from(context: Context): BpvaActivityViewModel {
            val activity = context.findFragmentActivity()
            if (activity != null) {
                val viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // The factory runs only when the activity's store has no instance yet, so
                        // the observer is added once per instance.
                        createViewModel(activity).let { vm ->
                            activity.lifecycle.addObserver(vm)
                            @Suppress("UNCHECKED_CAST")
                            return vm as T
                        }
                    }
                }).get(BpvaActivityViewModel::class.java)
                return viewModel
            } else {
                // Without a FragmentActivity, each call builds a fresh instance that is neither
                // stored nor registered for lifecycle events.
                return createViewModel(context)
            }

        }
    }
}
