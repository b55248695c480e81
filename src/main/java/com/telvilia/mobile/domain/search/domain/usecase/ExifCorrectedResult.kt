/*
 * Holds a bitmap together with a size as one immutable value.
 */
package com.telvilia.mobile.domain.search.domain.usecase

import android.graphics.Bitmap
import android.util.Size

data class ExifCorrectedResult(val bitmap: Bitmap, val imageSize: Size)
