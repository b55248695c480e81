/*
 * Video state: seek position, optional screenshot and mute flag, defaulting to muted at zero.
 */
package com.telvilia.mobile.common.dto.product

import android.graphics.Bitmap

import com.telvilia.mobile.foundation.dto.VO

data class SingleVideoProductVO(val seek: Int = 0, val screenshot: Bitmap? = null, val mute: Boolean = true): VO
