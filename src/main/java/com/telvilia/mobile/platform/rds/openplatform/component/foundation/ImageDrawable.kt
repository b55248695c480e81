/*
 * Wraps a loaded image as a single-frame, one-shot animation whose intrinsic size can be forced in
 * dp. The init block asks the image for its drawable, sizes the bounds, adds the frame, starts it
 * and reports the drawable to onReady.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.density

internal class ImageDrawable(
  private val context: Context,
  image: Image,
  private val width: Dp,
  private val height: Dp,
  onReady: ((Drawable) -> Unit)?
) : AnimationDrawable() {
  /**
   * Declared before init, which reads the size getters, so density is already set when they
   * convert dp.
   */
  private val density = context.density

  init {
    image.use(context) { drawable ->
      drawable?.let {
        // The overridden getters give the forced size when the dp value is above zero. Otherwise
        // the loaded drawable's own intrinsic size is used.
        val intrinsicWidth = intrinsicWidth.takeIf { it > 0 } ?: it.intrinsicWidth
        val intrinsicHeight = intrinsicHeight.takeIf { it > 0 } ?: it.intrinsicHeight
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)

        addFrame(it, 0)
        isOneShot = true
        start()

        onReady?.invoke(it)
      }
    }
  }

  public override fun getIntrinsicHeight(): Int {
    return if (height > Dp(0f)) {
      height.toPx(density).round()
    } else {
      super.getIntrinsicHeight()
    }
  }

  public override fun getIntrinsicWidth(): Int {
    return if (width > Dp(0f)) {
      width.toPx(density).round()
    } else {
      super.getIntrinsicWidth()
    }
  }
}
