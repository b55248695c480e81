/*
 * Models one cart section for a banner, holding its rich text, image, display interval and two
 * logging objects, and reporting a fixed section type and view type. Its row count and its hide
 * check both gate display: a placeholder section shows no rows, and the hide check compares the
 * time elapsed since a close time stored in shared preferences against a hide window. `update`
 * refreshes an existing instance in place from a newer one.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref

data class SaveForLaterBannerSection(
  var title: List<RichTextItemVO<*>>? = null,
  var description: List<RichTextItemVO<*>>? = null,
  var extraEllipsis: List<RichTextItemVO<*>>? = null,
  var image: ImageVO? = null,
  var action: List<RichTextItemVO<*>>? = null,
  var interval: Long = 0,
  var closeLog: LoggingVO? = null,
  var seeMoreLog: LoggingVO? = null,
) : CartSection() {

    override val type: CartSection.SectionType
        get() = CartSection.SectionType.CART_SAVE_FOR_LATER_BANNER

    /**
     * A placeholder section contributes no rows, so it takes up no space in the list until real
     * data arrives.
     */
    override val numberOfItems: Int
        get() = if (isPlaceholder) 0 else 1

    override val commonViewType: CommonViewType
        get() = CommonViewType.CART_SAVE_FOR_LATER_BANNER

    fun shouldHideBanner(): Boolean {
        // interval is in seconds; without one the banner stays hidden for three days after closing
        val hideTerm = if (interval > 0) interval * 1000 else 3L * 24 * 60 * 60 * 1000
        val nowTime = System.currentTimeMillis()
        val closeTime = CartSharedPref.getCartSflCloseTime()
        // Example: interval 60 gives a hideTerm of 60000 ms, so a close 30000 ms ago keeps the
        // banner hidden. The comparison is inclusive, so exactly hideTerm milliseconds still hides
        // it.
        return nowTime - closeTime <= hideTerm
    }

    /**
     * Mutates this instance rather than replacing it, also copying inherited state (isPlaceholder,
     * loggingVO, viewType). Only references are assigned, so the lists and image become shared
     * with newSection.
     */
    fun update(newSection: SaveForLaterBannerSection) {
        this.isPlaceholder = newSection.isPlaceholder
        this.title = newSection.title
        this.description = newSection.description
        this.extraEllipsis = newSection.extraEllipsis
        this.image = newSection.image
        this.action = newSection.action
        this.loggingVO = newSection.loggingVO
        this.viewType = newSection.viewType
        this.interval = newSection.interval
        this.closeLog = newSection.closeLog
        this.seeMoreLog = newSection.seeMoreLog
    }
}
