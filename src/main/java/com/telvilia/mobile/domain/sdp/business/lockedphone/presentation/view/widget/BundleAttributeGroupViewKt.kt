/*
 * Helpers for the attribute group: bindHelpIcon shows or hides a help icon and wires its click to
 * the callback, and createLayoutParamsPair builds the row and cell params that lay the group out
 * as an equal-width grid.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.logImplicitClick

/**
 * The icon is hidden when the resource or its url is null. The click forwards helpUrl, falling
 * back to link, and logs an INFO click even when neither is set.
 */
fun bindHelpIcon(helpIcon: ImageView, vo: SdpResourceVO?, callback: BundleAttributeGroupCallback?) {
    val url: String? = vo?.url
    if (vo == null || url == null) {
        helpIcon.setVisible(false)
    } else {
        helpIcon.setVisible(true)
        SdpImageUtil.loadThumbnail(helpIcon, url, vo.width, vo.height, false)
        ClickHookDispatcher.setOnClickListener(helpIcon) { view: View ->
            val helpUrl = vo.helpUrl ?: vo.link
            if (helpUrl != null) {
                callback?.onOptionInfoClicked(helpUrl)
            }
            val pairArray = arrayOf<Pair<String, String>>().toList().toTypedArray()
            helpIcon.logImplicitClick(
                *pairArray,
                category = "INFO"
            )
        }
    }
}

/**
 * Cells get zero width and weight 1, so the columns share each row equally. One margin value
 * serves as both the row top margin and the cell left margin.
 */
fun createLayoutParamsPair(
    container: LinearLayout,
    itemHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    topMargin: Int = container.resources.getDimension(R.dimen.sdp_bundle_attribute_append_margin).toInt()
): Pair<LinearLayout.LayoutParams, LinearLayout.LayoutParams> {
    val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.topMargin = topMargin
    val layoutParams = LinearLayout.LayoutParams(
        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
    )
    layoutParams.leftMargin = topMargin
    // A non-negative height such as 56 from computeMinItemHeight is converted with
    // Dp.viewToPixels. Negative constants like WRAP_CONTENT pass through unchanged.
    layoutParams.height = if (itemHeight >= 0) Dp.viewToPixels(container, itemHeight) else itemHeight
    return Pair(params, layoutParams)
}
