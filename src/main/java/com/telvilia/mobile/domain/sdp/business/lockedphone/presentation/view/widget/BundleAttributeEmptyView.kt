/*
 * Inflates an empty-state layout into this RelativeLayout when built and lets a caller attach a
 * retry-button click listener through ClickHookDispatcher.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.R

class BundleAttributeEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Lazy so the lookup runs at first use, after init has inflated the layout holding
     * button_retry.
     */
    private val retryButton: Button by lazy { findViewById(R.id.button_retry) }

    init {
        inflate(context, R.layout.sdp_view_bundle_attribute_empty, this)
    }

    fun setRetryClickListener(listener: View.OnClickListener) {
        ClickHookDispatcher.setOnClickListener(retryButton, listener)
    }
}
