/*
 * Runs once after the first layout pass: the count of viewableLogViewList entries is stored as the
 * view's tag and sent to ttiLogger under impl.itemCountKey.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.view.ViewTreeObserver
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView

internal class AdLatencyLayoutListener(
    val view: DcoRecyclerView,
    val impl: DcoViewManagerImpl,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val itemCount = view.viewableLogViewList.size
        view.tag = itemCount
        impl.ttiLogger.setItemCount(impl.itemCountKey, itemCount)
        // Unregistering here makes the count reflect only the first layout; later layouts won't
        // update tag or logger.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
