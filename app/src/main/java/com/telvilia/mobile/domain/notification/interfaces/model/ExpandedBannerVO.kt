/*
 * Holds the nullable image, landing link, title, message and image label of one expanded banner,
 * passed around as a serializable value.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class ExpandedBannerVO(
        val imageUrl:String?,
        val landingUrl:String?,
        val title:String?,
        val message:String?,
        val imageLabel:String?
) : Serializable, VO
