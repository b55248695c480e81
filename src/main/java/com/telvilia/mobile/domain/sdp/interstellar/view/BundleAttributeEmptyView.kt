/*
 * A relative layout that inflates the bundle attribute empty-state layout and exposes only its
 * retry button, whose click handler the caller supplies.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.telvilia.mobile.domain.sdp.R

/**
 * attrs has no default, so Kotlin callers cannot pass only a Context.
 */
class BundleAttributeEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val retryButton: Button by lazy { findViewById<Button>(R.id.button_retry) }

    init {
        View.inflate(context, R.layout.sdp_view_bundle_attribute_empty, this)
    }

    fun setRetryClickListener(listener: OnClickListener) {
        retryButton.setOnClickListener(listener)
    }
}
