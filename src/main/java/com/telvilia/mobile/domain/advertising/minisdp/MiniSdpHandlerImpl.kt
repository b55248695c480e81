/*
 * Remembers one vendor item id and whether it was purchased, so that shouldClose confirms a
 * purchase once.
 */
package com.telvilia.mobile.domain.advertising.minisdp

import android.app.Activity
import com.telvilia.mobile.domain.advertising.minisdp.view.MiniSdpDialogFragment

class MiniSdpHandlerImpl : MiniSdpHandler {
    private var vendorItemState: Pair<Long, Boolean>? = null

    override fun setVendorItemId(vendorItemId: Long) {
        vendorItemState = Pair(vendorItemId, false)
    }

    override fun setPurchased() {
        // Does nothing if no id is set.
        vendorItemState = vendorItemState?.copy(second = true)
    }

    override fun shouldClose(vendorItemId: Long): Boolean {
        // Every call clears the state. For example, setVendorItemId(5), setPurchased(),
        // shouldClose(5) gives true, and a second shouldClose(5) gives false.
        val shouldClose = vendorItemState == Pair(vendorItemId, true)
        vendorItemState = null
        return shouldClose
    }

    override fun closeMiniSdp(activity: Activity) {
        MiniSdpDialogFragment.close(activity)
    }
}
