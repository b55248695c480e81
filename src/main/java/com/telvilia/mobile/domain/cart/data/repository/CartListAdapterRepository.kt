/*
 * Answers the cart list adapter's lookups from state held in a pagination local data source:
 * partial-list items, summary sections, footers, badge images, delivery-date items and page flags.
 * Most methods read one value and fall back to null, false or empty when the source lacks it. Some
 * calls change that shared state. Footer lookups remove what they return, delivery-date lookups
 * create and store missing entries, and header decoration can reset a row's padding while building
 * a new header that carries a sign-up nudge.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.dto.CartDividerRow
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartProgressRow
import com.telvilia.mobile.domain.cart.dto.CartProgressRowWithoutIcon
import com.telvilia.mobile.domain.cart.dto.CartProgressWithRichTextRow
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection
import com.telvilia.mobile.domain.cart.dto.SectionFooter
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager
import java.net.URLEncoder

/**
 * The same four collaborators go to the CartCommonRepository base; isSelectedCartItemId, used when
 * rewriting footer links, is inherited rather than defined here.
 */
class CartListAdapterRepository(
        private val paginationDataSource: CartPaginationLocalDataSource,
        private val carouselManager2: CarouselManager,
        private val fbiWidgetManager2: CartFbiWidgetManager,
        private val intendedToBuyManager2: CartIntendedToBuyManager
) : CartCommonRepository(paginationDataSource, carouselManager2, fbiWidgetManager2, intendedToBuyManager2), ICartListAdapterRepository {
    override fun getCartItemOnPartialList(cartItemId: Long): CartProductItem? {
        return paginationDataSource.additionalInfo?.getCartItemOnPartialItemList(cartItemId)
    }

    override fun getCartBundleItemOnPartialList(cartBundleId: String?): CartProductItem? {
        return paginationDataSource.additionalInfo?.getCartBundleItemOnPartialList(cartBundleId)
    }

    override fun getSectionFromAdditionalSummary(key: String?): PromotionMessageSection? {
        return getSectionFromAdditionalSummary(key, false)
    }

    /**
     * With checkTotalSection true, a total-summary entry is used only if it is a
     * PromotionMessageSection; otherwise the additional summary is searched. A null key yields
     * null from the additional summary.
     */
    override fun getSectionFromAdditionalSummary(key: String?, checkTotalSection: Boolean): PromotionMessageSection? {
        return when (checkTotalSection) {
            true -> (paginationDataSource.sectionsInTotalSummary[key] as? PromotionMessageSection)
                    ?: key?.let { paginationDataSource.additionalSummary?.get(it) }
            else -> key?.let { paginationDataSource.additionalSummary?.get(it) }
        }
    }

    override fun getSectionFromTotalSummary(key: String?): CartSection? {
        return paginationDataSource.sectionsInTotalSummary[key] as? CartSection
    }

    override fun getSectionFooterFromTotalSummary(key: String?): SectionFooter? {
        return (paginationDataSource.sectionsInTotalSummary[key] as? CartSection)?.sectionFooter
    }

    override fun getSectionHeaderFromTotalSummary(key: String?): SectionHeaderV2? {
        return (paginationDataSource.sectionsInTotalSummary[key] as? CartSection)?.sectionHeaderV2
    }

    override fun getFreshPreviewSummaryAreaFromTotalSummary(): ProductSection? {
        return paginationDataSource.cartTotalSummary?.freshPreviewSummaryArea
    }

    override fun getItemFooterFromTotalSummary(cartItemId: String?): CartFooterProductItem? {
        // The footer is removed as it is returned, so a second call for the same id gets null.
        return (paginationDataSource.cartItemFooters as MutableMap<String?, CartFooterProductItem?>).remove(cartItemId)
    }

    override fun getMergedWarningMessageList(cartWarningMessageList: List<*>?, cartWarningListMessage: List<*>?): List<*> {
        val warningMessageList = cartWarningMessageList ?: emptyList<Any?>()
        // The second list is added as one element, not spread: [a, b] and [c, d] give [a, b, [c,
        // d]].
        val warningListMessage = cartWarningListMessage?.let { listOf(it) } ?: emptyList()
        return (warningMessageList + warningListMessage).toList()
    }

    override fun enableFreeInstallmentOption(): Boolean {
        return paginationDataSource.enableFreeInstallmentOption
    }

    override fun getBadgeImage(productItem: CartProductItem, pddItem: CartPddItem): ImageVO? {
        // The delivery-date badge type wins over the product's; an empty type counts as absent.
        // With pdd "" and product "X", the image stored under "X" is returned.
        return (if (pddItem.badgeType.isNullOrEmpty()) {
            if (productItem.badgeType.isNullOrEmpty()) null else productItem.badgeType
        } else pddItem.badgeType)?.let {
            paginationDataSource.badgeImages[it.toString()]
        }
    }

    override fun getBadgeImageByBadgeType(badgeType: String?): ImageVO? =
            badgeType?.takeIf { it.isNotEmpty() }?.let { paginationDataSource.badgeImages.get(it) }

    override fun getLayoutMap() = paginationDataSource.layoutMap

    /**
     * Falls back to an empty array when the page object or its order is missing.
     */
    override fun getActivityBadgeOrder(): Array<String?> = paginationDataSource.getCartPageVO()?.activityBadgeOrder
            ?: emptyArray()

    override fun getRedeemCouponErrorMessage(): String? {
        return paginationDataSource.redeemCouponMessage
    }

    override fun getRestockEnableState(cartItemId: Long): Boolean {
        return paginationDataSource.restockState?.getRestockEnableState(cartItemId) ?: false
    }

    override fun getPddItem(cartItemId: Long, bundleId: String?): CartPddItem {
        if (bundleId.isNullOrEmpty()) {
            // A missing entry is created empty and stored, so later calls for the same id return
            // that same instance.
            return paginationDataSource.plannedDeliveryDateMap[cartItemId.toString()] ?: CartPddItem().also {
                paginationDataSource.plannedDeliveryDateMap[cartItemId.toString()] = it
            }
        } else {
            // The per-bundle map is stored back even when it was just created, so each looked-up
            // bundle id gets an entry.
            val bundleItems = paginationDataSource.bundleDeliveryMap[bundleId] ?: HashMap<String, CartPddItem>()
            paginationDataSource.bundleDeliveryMap[bundleId] = bundleItems
            return (bundleItems[cartItemId.toString()] ?: CartPddItem()).also {
                // only writable bundle maps keep the item
                (bundleItems as? HashMap<String, CartPddItem>)?.put(cartItemId.toString(), it)
            }
        }
    }

    override fun getBundlePddItems(bundleId: String?): Map<String, CartPddItem>? {
        // Matches keys by equality through a linear scan, so a null bundle id can find a null key.
        return paginationDataSource.bundleDeliveryMap.entries.find { it.key == bundleId }?.value
    }

    override fun isConsolidateUTCoupon(): Boolean = paginationDataSource.getCartPageVO()?.isConsolidateUTCoupon
            ?: false

    override fun isBenefitStyleB(): Boolean = paginationDataSource.getCartPageVO()?.isBenefitStyleB ?: false

    override fun isParity(): Boolean = paginationDataSource.getCartPageVO()?.isParity ?: false

    override fun decorateSectionHeader(sourceHeader: SectionHeaderV2?, sectionKey: String?): SectionHeaderV2? {
        if (sourceHeader == null) {
            return null
        }
        val wowSignUpNudge = paginationDataSource.wowSignUpNudge
        // The header is returned unchanged unless the nudge's groupId equals the section key.
        if (sectionKey == null || wowSignUpNudge == null || wowSignUpNudge.groupId == null
                || wowSignUpNudge.groupId != sectionKey) {
            return sourceHeader
        }

        val headerContent = SectionHeaderV2()
        headerContent.loggings = sourceHeader.loggings
        val contentList = ArrayList<HeaderContent>()
        headerContent.contents = contentList
        // The new header shares the source's row objects, so the padding change below also shows
        // in the source header.
        headerContent.contents.addAll(sourceHeader.contents)

        var lastIndex = sourceHeader.contents.lastIndex
        var lastHeaderContent: HeaderContent? = null
        var lastHeaderContentIfBottomMargin: HeaderContent? = null
        // An empty contents list, or a lone divider, makes an index of -1 throw; lastIndex then
        // becomes 0. In the lone-divider case the nudge lands at position 0, before that divider.
        try {
            lastHeaderContent = sourceHeader.contents[lastIndex]
            lastHeaderContentIfBottomMargin = if (lastHeaderContent is CartDividerRow) {
                sourceHeader.contents[lastIndex - 1]
            } else {
                lastHeaderContent
            }
        } catch (e: Exception) {
            lastIndex = 0
        }
        // A progress row at the bottom, or just above a trailing divider, loses its bottom padding
        // because the nudge follows it.
        when (lastHeaderContentIfBottomMargin) {
            is CartProgressRow,
            is CartProgressRowWithoutIcon,
            is CartProgressWithRichTextRow -> lastHeaderContentIfBottomMargin?.bottomPadding = 0
        }
        // the nudge goes before a trailing divider, otherwise at the end
        if (lastHeaderContent is CartDividerRow) {
            // For [progress, divider], lastIndex is 1, giving [progress, nudge, divider].
            headerContent.contents.add(lastIndex, wowSignUpNudge)
        } else {
            headerContent.contents.add(wowSignUpNudge)
        }
        return headerContent
    }

    override fun rebuildCoumallUrl(cartSection: CartSection, sectionFooter: SectionFooter): String? {
        var rebuildUrl = sectionFooter.linkUrl
        // Only links containing this host are rewritten; any other link comes back as it was,
        // including null.
        if (rebuildUrl?.contains("shop.vendor.example") == true) {
            val list = (cartSection as? ProductSection)?.cartItemList ?: emptyList()
            // Only selected CART_PRODUCT items are listed, each as vendorItemId X quantity. Items
            // 11 with quantity 2 and 12 with quantity 1 give "11X2,12X1".
            val itemInfo = list
                    .filter { it.type == CartProductItem.Type.CART_PRODUCT && this.isSelectedCartItemId(it.cartItemId) }
                    .joinToString(",") { "${it.vendorItemId}X${it.quantity}" }
            if (itemInfo.isNotEmpty()) {
                // The extra parameter is URL-encoded and put right after the encoded source value,
                // so "&itemInfo=11X2,12X1" becomes "%26itemInfo%3D11X2%2C12X1". If that marker is
                // not in the link, the replace leaves it unchanged.
                rebuildUrl = rebuildUrl.replace(
                        "source%3Dbrandstore_cart",
                        "source%3Dbrandstore_cart${URLEncoder.encode("&itemInfo=$itemInfo")}"
                )
            }
        }
        return rebuildUrl
    }
}
