/*
 * Shared helpers for bundle attribute views: one binds a help icon image and its tap action, the
 * other builds paired layout params for a grid row and its cells.
 */
@file:JvmName("BundleAttributeGroupViewKt")

package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible

fun bindHelpIconImage(helpIcon: ImageView, resourceVO: SdpResourceVO?, callback: BundleAttributeGroupCallback?) {
    // Without a resource or a url, the icon is hidden.
    if (resourceVO == null || resourceVO.url == null) {
        helpIcon.setVisible(false)
    } else {
        helpIcon.setVisible(true)
        SdpImageUtil.loadImage(helpIcon, resourceVO.url, resourceVO.width, resourceVO.height, false)
        helpIcon.setOnClickListener {
            (resourceVO.helpUrl ?: resourceVO.link)?.let {
                callback?.onSchemeClicked(it)
            }
        }
    }
}

/**
 * Rows fill the width, with appendMargin above each one; cells have width 0 and weight 1, so they
 * share the row equally, with appendMargin on their left.
 */
fun createRowLayoutParams(
    container: LinearLayout,
    rowHeightDp: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
    appendMargin: Int = container.resources.getDimension(R.dimen.sdp_bundle_attribute_append_margin).toInt()
): Pair<LinearLayout.LayoutParams, LinearLayout.LayoutParams> {
    val rowLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        topMargin = appendMargin
    }

    val columnLayoutParams = LinearLayout.LayoutParams(
        0,
        LinearLayout.LayoutParams.WRAP_CONTENT,
        1f
    ).apply {
        leftMargin = appendMargin
        // Non-negative heights are dp and are converted to px; negative layout constants such as
        // WRAP_CONTENT are kept unchanged.
        height = if (rowHeightDp >= 0) Dp.toPx(container, rowHeightDp) else rowHeightDp
    }

    return rowLayoutParams to columnLayoutParams
}
