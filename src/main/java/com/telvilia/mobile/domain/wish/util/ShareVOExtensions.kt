/*
 * Builds a product ShareVO from a title, optional marketing link, notice message and the selected
 * list entities. The chooser message comes from the entity count and the first entity's title, and
 * the share URL prefers the marketing link over the params builder's URL.
 */
package com.telvilia.mobile.domain.wish.util

import android.annotation.SuppressLint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder
import com.telvilia.mobile.domain.wish.R
import com.telvilia.mobile.domain.wish.common.dto.WishDDPEntity
import com.telvilia.mobile.domain.wish.common.dto.WishSDPEntity

/**
 * String.format below runs with the default locale, so that lint check is suppressed.
 */
@SuppressLint("DefaultLocale")
fun createProductShareVO(
    title: String?,
    marketingLink: String?,
    noticeMessage: MessageDescriptionVO?,
    entities: Set<CommonListEntity>?,
    urlParamsBuilder: ProductSharePageUrlParamsBuilder?,
    resourceWrapper: ResourceWrapper
): ShareVO =
    ShareVO().apply {
        contentType = ShareVO.ContentType.PRODUCT
        text = title
        setMarketingLink(marketingLink)
        setNoticeMessage(noticeMessage)
        chooserMessage = buildChooserMessage(entities, resourceWrapper)
        // The builder's URL is only used when no marketing link is given; a failing builder falls back to the link.
        val builderUrl = urlParamsBuilder?.let { builder ->
            runCatching { builder.url }.getOrElse { marketingLink }
        }
        // A null or empty marketing link selects builderUrl, which is null when no builder was
        // passed.
        url = if (marketingLink.isNullOrEmpty()) builderUrl else marketingLink
        setKakaoThumbnail("")
        this.title = title
        description = ""
    }

/**
 * Example: three entities give the first entity's title followed by wish_share_chooser_message
 * formatted with 2, the count of the others; a null set counts as zero and gives an empty message.
 */
private fun buildChooserMessage(entities: Set<CommonListEntity>?, wrapper: ResourceWrapper): String =
    when (entities?.size ?: 0) {
        // "First" follows the set's own iteration order.
        1 -> entities!!.map(::getEntityTitle).first()
        0 -> ""
        else -> String.format(
            wrapper.getString(R.string.wish_share_chooser_message),
            entities!!.size - 1
        ).let { message ->
            "${entities.map(::getEntityTitle).first()}$message"
        }
    }

/**
 * Unknown entity types and a missing product or display item yield an empty string, so the chooser
 * message never holds null.
 */
private fun getEntityTitle(entity: CommonListEntity): String = when (entity) {
    is WishDDPEntity -> entity.product?.title.orEmpty()
    is WishSDPEntity -> entity.product?.title.orEmpty()
    is ProductEntity -> entity.product?.title.orEmpty()
    is ProductVitaminEntity -> entity.displayItemVO?.title.orEmpty()
    else -> ""
}
