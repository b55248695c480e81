/*
 * Holds state shared across a video activity: exit and transition flags, extras, the current media
 * source, and LiveData channels for player state, fragment arguments, controls visibility, exit
 * events and switching. mediaSourceLive turns each Fragment posted to fragmentArgs into a
 * VideoSource.
 */
package com.telvilia.mobile.domain.livestream.simplevideo

import androidx.arch.core.util.Function
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.livestream.internal.LiveDataAware
import com.telvilia.mobile.domain.livestream.internal.SwitchLiveData
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource

internal open class VideoActivityViewModel : ViewModel() {
  var transitioning = false
  var exitRequested = false

  val extras = mutableMapOf<String, Any?>()
  var mediaSource = VideoSource.CREATOR.emptySource

  /**
   * The mapping is created on the first read of mediaSourceLive, not when the ViewModel is built.
   */
  private val mediaSourceLazy = lazy { createMediaSourceLive() }

  val mediaSourceLive by mediaSourceLazy

  val playerState = LiveDataAware.createListener()
  val fragmentArgs: LiveDataAware<Fragment> = LiveDataAware.create()
  val controlsVisibility = LiveDataAware.create()
  val exitEvent = LiveDataAware.createListener()
  val switchData = SwitchLiveData<Any>()

  // Falls back to the current source when the fragment carries none in its arguments.
  private fun createMediaSourceLive(): LiveData<VideoSource> =
    Transformations.map(fragmentArgs, Function<Fragment, VideoSource> { fragment ->
      fragment.arguments?.get("media_resource") as? VideoSource ?: mediaSource
    })

  /**
   * Empties extras when the ViewModel is cleared.
   */
  override fun onCleared() {
    super.onCleared()
    extras.clear()
  }
}
