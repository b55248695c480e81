/*
 * Updates product pop-up settings from its config group, keeping each current value when its key
 * is missing or not a number.
 */
package com.telvilia.mobile.domain.livestream.config

import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.LargeBundleMonitor

class PopProductListConfigTask : ConfigTask {
    private fun getIntOrDefault(map: Map<*, *>?, key: String, default: Int): Int =
        (map?.get(key) as? Number)?.toInt() ?: default


    override val groupName: String
        get() = "customer_product_list_control"

    override fun onGroupUpdate(map: Map<*, *>?) {
        val defaultRetryLimit = MemLiveStore.retryLimit
        val defaultBatchSize = MemLiveStore.batchSize
        val defaultTimeout = MemLiveStore.timeout
        // The -1 default lies outside 0..200, so a missing key leaves the bundle limit alone.
        val maxLargeImageMb = getIntOrDefault(map, "live_max_large_image_mb", -1)

        MemLiveStore.retryLimit = getIntOrDefault(map, "pop_up_count_in_swipe", defaultRetryLimit)
        MemLiveStore.batchSize = getIntOrDefault(map, "product_switch_interval", defaultBatchSize)
        MemLiveStore.timeout = getIntOrDefault(map, "live_product_introduction_time", defaultTimeout)
        // Only a Boolean true enables the toast; anything else, including a null map, disables it.
        SpLiveStore.setAddCartErrorToast(map?.get("enableAddToCartErrorToast") == true)

        if (maxLargeImageMb in 0..200) {
            // For example 5 becomes 5 × 1,048,576 = 5,242,880 bytes.
            LargeBundleMonitor.setMaxBundleSize(maxLargeImageMb * (1024 * 1024)) // mb -> byte
        }
    }

    override fun onError() {
    }
}
