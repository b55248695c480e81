/*
 * Carries the data for one video ad: cover image, size, playback flags, duration, and the ids and
 * URLs for its video, landing page and impression.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO

import java.io.Serializable

/**
 * Every parameter has a default. Width and height are typed Any?, so readers must check their
 * runtime type before treating them as numbers.
 */
open class CmgVideoVO(
  var adId: String? = null,
  var cover: ImageVO? = null,
  var videoLayoutType: String? = null,
  var width: Any? = null,
  var height: Any? = null,
  var videoUrl: String? = null,
  var videoFileId: String? = null,
  var landingType: String? = null,
  var businessType: String? = null,
  var videoDuration: Long = 0L,
  var videoMute: Boolean = false,
  var videoAutoPlay: Boolean = false,
  var videoHasAudio: Boolean = false,
  var creativeType: String? = null,
  var landingUrl: String? = null,
  var viewType: String? = null,
  var adsEventId: String? = null,
  var dataType: String? = null,
  var mainImpressionUrl: String? = null,
  var sourceType: String? = null,
) : Serializable {
}
