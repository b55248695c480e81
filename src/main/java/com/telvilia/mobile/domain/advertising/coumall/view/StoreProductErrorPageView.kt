/*
 * Shows an error block with a refresh button in a full-width vertical layout. A tap on the button
 * goes through ClickHookDispatcher to the assigned StoreProductRefreshCallback, and does nothing
 * while no callback is set.
 */
package com.telvilia.mobile.domain.advertising.coumall.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingViewCoumallStoreErrorPageBinding

class StoreProductErrorPageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private val binding = AdvertisingViewCoumallStoreErrorPageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This is public, so the owner can assign it directly; setClickRefresh does the same
     * assignment.
     */
    var callback: StoreProductRefreshCallback? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        ClickHookDispatcher.setOnClickListener(binding.refreshButton) { callback?.onClickRefresh() }
    }

    fun setClickRefresh(callback: StoreProductRefreshCallback) {
        this.callback = callback
    }
}
