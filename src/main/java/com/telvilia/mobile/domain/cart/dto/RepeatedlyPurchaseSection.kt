/*
 * Cart section holding a title, product images, see-more text and an action. update copies another
 * instance's content and inherited state into this one in place, so the item count and view type
 * follow the new section.
 */
package com.telvilia.mobile.domain.cart.dto

import android.annotation.SuppressLint

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

data class RepeatedlyPurchaseSection(
    var title: List<RichTextItemVO<*>>? = null,
    var productImageList: List<ImageVO>? = null,
    var seeMore: List<RichTextItemVO<*>>? = null,
    var action: ActionVO<*>? = null
) : CartSection() {

    override fun getCommonViewType(): CommonViewType {
        // Resolved from the inherited viewType, which update overwrites.
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getNumberOfItems(): Int {
        // A placeholder contributes no rows; otherwise the whole section renders as one item.
        return if (isPlaceholder) 0 else 1
    }

    @SuppressLint("VisibleForTests")
    fun update(newSection: RepeatedlyPurchaseSection) {
        // Copies every field even when it is null, so the new section's content replaces this
        // one's instead of merging with it.
        isPlaceholder = newSection.isPlaceholder
        title = newSection.title
        productImageList = newSection.productImageList
        seeMore = newSection.seeMore
        action = newSection.action
        loggingVO = newSection.loggingVO
        viewType = newSection.viewType
    }
}
