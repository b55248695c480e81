/*
 * Media widget that turns the media view's next and previous events into swipes on the short-video
 * view model's swipe controller. The constructor's owner and view model are kept for use when a
 * view is attached.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.livestream.media.framework.AbstractMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

class MediaWidgetSwipeController(owner: LifecycleOwner,
  roomActivityRepo: ShortVideoActivityViewModel
) :
  AbstractMediaWidget() {

  private val shortVideoViewModel: ShortVideoActivityViewModel

  private val lifecycleOwner: LifecycleOwner

  init {
    this.lifecycleOwner = owner
    this.shortVideoViewModel = roomActivityRepo

  }

  override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
    super.onAttachMediaView(widgetMediaView)

    // Both observers are bound to lifecycleOwner, and each event is skipped when the view model
    // has no swipe controller.
    widgetMediaView.model.eventSource.nextEvent.observe(lifecycleOwner) {
      shortVideoViewModel.swipeController?.swipeToNext()
    }

    widgetMediaView.model.eventSource.previousEvent.observe(lifecycleOwner) {
      shortVideoViewModel.swipeController?.swipeToPrevious()
    }

  }
}
