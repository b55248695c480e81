package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base for carousel items; each subclass decides how bind, unbind and a null image url behave.
 */
abstract class CarouselItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Binds to concrete view.
     */
    abstract fun bind()

    /**
     * Unbinds to concrete view.
     */
    abstract fun unbind()

    /**
     * Configures image.
     *
     * @param imageUrl image url
     */
    abstract fun setImage(imageUrl: String?)
}
