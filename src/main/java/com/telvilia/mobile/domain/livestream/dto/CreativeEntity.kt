/*
 * Represents one livestream ad creative as a ProductBaseEntity and converts it into the
 * advertising module's CreativeEntity through convertToBpaData. The conversion copies most fields
 * unchanged, but takes its image from getCompatibleImage. That method chooses between the
 * creative's own image and the thumbnailSquare value in displayItem, depending on type.
 * impressionRank is the only private field; setImpressionRank writes it, and both
 * getImpressionRank and the conversion read it, so set it before converting. The group and
 * listener members return null or do nothing.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.advertising.dto.SponsoredVO

data class CreativeEntity(
    var type: String? = null,
    val sponsored: SponsoredVO? = null,
    val image: ImageVO? = null,
    val titleAttr: List<TextAttributeVO>? = null,
    val subTitleAttr: List<TextAttributeVO>? = null,
    val buttonTextAttr: List<TextAttributeVO>? = null,
    val landingUrl: String? = null,
    val logging: LoggingVO? = null,
    val displayItem: HashMap<String, Any>? = null,
    val assetMap: HashMap<String, Any>? = null,
    private var impressionRank: Int = 0,
    var internalType: String = "",
    var pViewType: BpvaViewType? = null
) : ProductBaseEntity {

    /**
     * Built from displayItem on first access only; because displayItem is a val, later reads reuse
     * the same instance.
     */
    val displayItemData: DisplayItemData by lazy { DisplayItemData(displayItem) }

    /**
     * Arguments are passed by position, so their order must match the advertising CreativeEntity
     * constructor; the final argument is always null.
     */
    fun convertToBpaData() = com.telvilia.mobile.domain.advertising.dto.CreativeEntity(
        type,
        titleAttr,
        subTitleAttr,
        buttonTextAttr,
        sponsored,
        getCompatibleImage(),
        landingUrl,
        logging,
        displayItem,
        impressionRank,
        null
    )

    override fun getCommonViewType(): CommonViewType = CommonViewType.NONE

    override fun getImpressionRank(): Int = impressionRank

    override fun setImpressionRank(impressionRank: Int) {
        this.impressionRank = impressionRank
    }

    /**
     * Product creatives prefer the display item's square thumbnail; others prefer their own image.
     */
    fun getCompatibleImage(): ImageVO? = if(type == TYPE_PRODUCT) {
        // Example: a PRODUCT creative with thumbnailSquare "a.jpg" gets a new ImageVO whose url is
        // "a.jpg", while an empty or null result falls back to image.
        DisplayItemExtractUtil.getStringValue(
            displayItem,
            "thumbnailSquare",
            ""
        )?.takeIf { it.isNotEmpty() }?.let {
            ImageVO().apply { url = it }
        } ?: image
    } else {
        // Non-product creatives keep their own image when its url is not blank; otherwise the
        // thumbnail is wrapped, and only a null result gives null, so an empty string still yields
        // an ImageVO.
        if(!image?.url.isNullOrBlank()) {
            image
        } else {
            DisplayItemExtractUtil.getStringValue(
                displayItem, "thumbnailSquare",
                ""
            )?.let { ImageVO().apply { url = it } }
        }
    }

    override fun getLoggingVO(): LoggingVO? = logging

    override fun getGroupType(): String? = null
    override fun getGroupId(): String? = null
    override fun getGroupName(): String? = null
    override fun getItemEventListener(): ListItemEntity.ItemEventListener<*>? = null
    override fun setItemEventListener(itemEventListener: ListItemEntity.ItemEventListener<*>?) = Unit

    /**
     * A searchId value that is not a String gives null through the safe cast.
     */
    override fun getSearchId(): String? = displayItem?.get("searchId") as? String

    companion object {
        const val TYPE_CTA = "CTA"
        const val TYPE_PRODUCT = "PRODUCT"
        const val ASSET_VIDEO_ID = "videoFileId"
        const val ASSET_VIDEO_URL = "videoUrl"
        const val ASSET_VIDEO_COVER = "videoCoverUrl"
        const val ASSET_VIDEO_ASPECT = "videoAspectRatio"
        const val ASSET_VIDEO_DURATION = "videoDuration"
        const val ASSET_VIDEO_GEN_BY_AI = "videoGenByAi"
        const val ASSET_VIDEO_AUDIO = "videoHasAudio"
        const val ASSET_AD_MARK_ON_VIDEO = "showAdMarkOnVideo"
        const val ASSET_LANDING_TYPE = "landingType"
        const val ASSET_AD_ID = "adId"

        const val ASPECT_1_1 = "1_1"
        const val ASPECT_3_4 = "3_4"
        const val ITEM_TITLE = "title"

        const val SSVA_PRODUCT_VIDEO_ADS_GROUP = "SSVA_PRODUCT_VIDEO_ADS_GROUP"
        const val GW_C3_MULTI_VIDEO_ADS_GROUP = "GW_C3_MULTI_VIDEO_ADS_GROUP"
    }
}
