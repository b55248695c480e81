/*
 * Declares what a presenter can call on the brand shop info view: four nullable content setters,
 * click-listener setup and release, on top of SdpView.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface BrandShopInfoViewInterface : SdpView {
    fun setBrandDescription(description: List<TextAttributeVO>?)
    fun setBrandIcon(icon: ImageVO?)
    fun setBrandName(name: List<TextAttributeVO>?)
    fun setLinkIcon(icon: ImageVO?)
    fun initClickListener()
    fun release()
}
