/*
 * Holds per-screen video state. readExtras copies each non-null Bundle value, storing a
 * VideoSource as mediaSource (the last one iterated wins) and anything else in extras under its
 * key.
 */
package com.telvilia.mobile.domain.livestream.simplevideo

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource

internal open class VideoViewModel : ViewModel() {
  var ready = false
  var finished = false
  var mediaSource = VideoSource.CREATOR.emptySource
  var extras = mutableMapOf<String, Any?>()

  fun readExtras(bundle: Bundle) =
    bundle.keySet().forEach { key ->
      bundle[key]?.let {
        when (it) {
          is VideoSource -> mediaSource = it
          else -> extras[key] = it
        }
      }
    }
}
