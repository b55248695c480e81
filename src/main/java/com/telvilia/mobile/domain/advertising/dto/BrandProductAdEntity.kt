/*
 * Describes one brand ad unit made of a main creative and its sub creatives. It acts as a list
 * group whose header comes from the main creative and whose rows are the creatives plus a
 * generated CTA row. BPA_BELOW_AD_TEXT moves the main creative into a detail header, and
 * getEntityList and getGroupHeader both check it so the two stay in step. getEntityList also
 * writes view types onto the creative objects themselves.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.AdLogList
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class BrandProductAdEntity(
    val viewType: BpaViewType,
    val mainCreative: CreativeEntity,
    val subCreatives: List<CreativeEntity>,
    val divider: DividerVO
) : CommonListEntity, AdLogList, GroupBase, ILogging {

    /**
     * This is the only view type that places the main creative in the header instead of the row
     * list.
     */
    private fun putMainCreativeOnHeader(): Boolean {
        return viewType == BpaViewType.BPA_BELOW_AD_TEXT
    }

    override fun getDividerVO(): DividerVO {
        return divider
    }

    /**
     * Collects adzerkLog items: the main creative's first, then each sub creative's in order,
     * leaving out sub creatives typed CTA and any without logging.
     */
    override fun getAdLogList(): List<LoggingItemVO> {
        val adLogList = mutableListOf<LoggingItemVO>()

        mainCreative.logging?.adzerkLog?.let {
            adLogList.add(it)
        }
        for (subCreative in subCreatives) {
            val creative = subCreative as? CreativeEntity
            if (creative == null || creative.type == "CTA") continue
            creative.logging?.adzerkLog?.let {
                adLogList.add(it)
            }
        }
        return adLogList
    }

    override fun getLoggingVO(): LoggingVO? {
        return mainCreative.logging
    }

    override fun getCommonViewType(): CommonViewType {
        // Five view types map to the CommonViewType of the same name; any other, BPA_BELOW_AD_TEXT
        // included, falls back to BRAND_PRODUCT_AD.
        return when(viewType) {
            BpaViewType.BRAND_PRODUCT_AD_CARD_BANNER -> CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER
            BpaViewType.BRAND_PRODUCT_AD_CARD_BANNER_SINGLE -> CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER_SINGLE
            BpaViewType.BPA_FULL_SIZE_IMAGE -> CommonViewType.BPA_FULL_SIZE_IMAGE
            BpaViewType.SSDA_IMAGE_BANNER -> CommonViewType.SSDA_IMAGE_BANNER
            BpaViewType.SSDA_IMAGE_BANNER_SINGLE -> CommonViewType.SSDA_IMAGE_BANNER_SINGLE
            else -> CommonViewType.BRAND_PRODUCT_AD
        }
    }

    override fun getEntityList(): List<CommonListEntity> {
        val entityList = mutableListOf<CommonListEntity>()

        val oldViewType = this.viewType
        // One sub creative gives HUGE cards and two give MEDIUM; zero or three or more keep the
        // ad's own view type.
        val newViewType = when (subCreatives.size) {
            1 -> BpaViewType.BRAND_PRODUCT_AD_CARD_BANNER_HUGE
            2 -> BpaViewType.BRAND_PRODUCT_AD_CARD_BANNER_MEDIUM
            else -> oldViewType
        }

        // These assignments change the shared creative objects, so renderers see the new types.
        // They are recomputed on each call, so repeated calls produce the same result.
        mainCreative.viewType = oldViewType
        subCreatives.forEach { it.viewType = newViewType }

        // With three sub creatives and a non-header type, the list is main, three subs, then CTA.
        // For BPA_BELOW_AD_TEXT with two subs it is just the two subs.
        if (!putMainCreativeOnHeader()) {
            entityList.add(mainCreative)
        }
        entityList.addAll(subCreatives)

        // The CTA row is left out only when the header already shows the main creative and there
        // are at most three sub creatives.
        if (!putMainCreativeOnHeader() || subCreatives.size > 3) {
            // CTA는 clickLogUri가 필요하므로 기존 데이터에서 복사.
            entityList.add(CreativeEntity(
                type = "CTA",
                buttonTextAttr = mainCreative.buttonTextAttr,
                landingUrl = mainCreative.landingUrl,
                logging = LoggingVO().apply {
                    adzerkLog = LoggingItemVO().apply {
                        clickLogUri = mainCreative.getLoggingVO()?.adzerkLog?.clickLogUri
                    }
                },
                displayItem = mainCreative.displayItem,
                viewType = BpaViewType.BRAND_PRODUCT_AD_CTA
            ))
        }

        return entityList
    }

    override fun getGroupHeader(): HeaderVO {
        val headerVO = HeaderVO()
        headerVO.viewType = "BRAND_PRODUCT_BASIC"

        headerVO.nameAttr = mainCreative.titleAttr

        // The first CTA text becomes the title of the header's more link.
        val linkUrlVO = LinkUrlVO()
        // A main creative without button text gives an empty title rather than null.
        val ctaText = mainCreative.buttonTextAttr?.getOrNull(0)?.text ?: ""
        linkUrlVO.title = ctaText
        linkUrlVO.url = mainCreative.landingUrl
        headerVO.moreLink = linkUrlVO

        // The detail header adds the main creative's image and subtitle, matching the rows that
        // leave the main creative out.
        if (putMainCreativeOnHeader()) {
            headerVO.viewType = "BRAND_PRODUCT_DETAIL"
            headerVO.image = mainCreative.image
            headerVO.subNameAttr = mainCreative.subTitleAttr
        }
        return headerVO
    }

    override fun getGroupFooter(): HeaderVO? {
        return null
    }

    override fun getGroupStyle(): StyleVO? {
        return null
    }

}
