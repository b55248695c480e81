package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.view.SdpView

/**
 * Lists the calls the presenter uses to fill the promotion block: its visibility, background
 * style, title, tagged subtitles and an optional link, where null hides it.
 */
interface WowPromotionViewInterface: SdpView {
    fun setVisible(visible: Boolean)
    fun setBackground(style: StyleVO)
    fun setSubTitles(subTitles: List<TextAttributeVO>?, tags: List<TextAttributeVO>?)
    fun setTitles(titles: List<TextAttributeVO>)
    fun setLink(link: LinkUrlVO?)
}
