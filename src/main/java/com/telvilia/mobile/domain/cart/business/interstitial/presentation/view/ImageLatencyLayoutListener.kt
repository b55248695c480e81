/*
 * Waits for a layout pass in which the recycler view shows items. At that point it starts
 * image-latency tracking once: it scans the list's image views with the activity's TTI logger and
 * then tells the view model that tracking has started.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.domain.cart.databinding.ActivityCartReminderBinding
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil

internal class ImageLatencyLayoutListener(private val binding: ActivityCartReminderBinding, private val activity: CartReminderActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // A last visible position above 0 means the item at index 1 or later is laid out, not
            // only the first row.
            if (layoutManager.findLastVisibleItemPosition() > 0 && binding.recyclerView.childCount > 0) {
                // The listener is removed before scanning, so later layout passes do not scan or
                // report a second time.
                CompatUtils.removeOnGlobalLayoutListener(binding.recyclerView, this)
                val loggingInteractor = activity.loggingInteractor
                // The logger may be null when the activity has no logging interactor, and it is
                // passed on as is.
                ListViewSupportUtil.scanImageViews(
                    loggingInteractor?.tTILogger,
                    binding.recyclerView
                )
                activity.viewModel.onImageLatencyTrackingStarted()
            }
        }
    }
}
