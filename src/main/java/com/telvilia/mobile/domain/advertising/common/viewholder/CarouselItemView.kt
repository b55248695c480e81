/*
 * Abstract FrameLayout base for carousel entries; subclasses load an image from a possibly null
 * URL and react when shown or hidden.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class CarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setImage(url: String?)
    abstract fun onShow()
    abstract fun onHide()
}
