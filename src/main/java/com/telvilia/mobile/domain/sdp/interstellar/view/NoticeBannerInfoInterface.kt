/*
 * Operations a notice banner view offers: a text-attribute label, an optional badge URL, a
 * background color, a nullable click listener and boolean visibility.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.view.View
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface NoticeBannerInfoInterface: SdpView {
    fun setLabel(labelData: List<TextAttributeVO>)
    fun setBadge(url: String?)
    fun setBackgroundColor(colorCode: String)
    fun setBannerClick(listener: View.OnClickListener?)
    fun setVisibility(visible: Boolean)
}
