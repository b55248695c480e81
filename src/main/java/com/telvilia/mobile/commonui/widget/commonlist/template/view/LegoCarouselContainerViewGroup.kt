/*
 * A FrameLayout that, on construction, inflates the carousel container layout straight into itself
 * as its children, with the optional attribute and style arguments passed to FrameLayout.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.commonui.databinding.LegoCarouselContainerBinding

class LegoCarouselContainerViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The binding object is not kept; the inflated views are attached to this view.
        LegoCarouselContainerBinding.inflate(LayoutInflater.from(context), this)
    }
}
