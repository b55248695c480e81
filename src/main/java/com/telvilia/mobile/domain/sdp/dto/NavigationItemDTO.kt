/*
 * Holds the data for a page's navigation header: breadcrumbs, title, store and brand buttons,
 * search, cart and home buttons, colours, tint and visibility flags, and product, vendor and brand
 * ids. Every property has a default of null or false, so a caller can build one with only the
 * parts a layout uses. It is also an ImplicitLogDataProvider, so logging code can read its
 * implicit log through that interface.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

/**
 * The generated equals, hashCode and copy cover only these constructor properties, so state held
 * in BaseItemDTO does not affect equality and is not carried over by copy. The nullable flags
 * isStore and showOpaqueTitleBar can be true, false or unset, while the non-null flags such as
 * hideHomeBtn default to false, so those buttons stay shown unless a caller sets the flag.
 */
data class NavigationItemDTO(
    val homeDirectLink: ImageButtonInfo? = null,
    val breadcrumbs: List<ImageActionInfo>? = null,
    val breadcrumbsLogging: LoggingVO? = null,
    val category: CategoryVO? = null,
    val categoryId: String? = null,
    val title: List<TextAttributeVO>? = null,
    val storeNameButton: TextButtonInfo? = null,
    val storeLogoButton: ImageButtonInfo? = null,
    val isStore: Boolean? = null,
    val showOpaqueTitleBar: Boolean? = null,
    val searchAction: ActionInfo? = null,
    val toggle: ToggleDTO? = null,
    val headerType: HeaderType? = null,
    val abTestExposureLogging: LoggingVO? = null,
    val flexBoxMsg: FlexBoxVO? = null,
    val bgColor: String? = null,
    val backgroundTintColor: String? = null,
    val cartIconTintColor: String? = null,
    val searchButton: ImageButtonInfo? = null,
    val cartButton: CartImageButtonInfo? = null,
    val homeButton: ImageButtonInfo? = null,
    val isBrandIconAdaptiveSize: Boolean = false,
    val brandIcon: ImageVO? = null,
    val brandNameButton: TextButtonInfo? = null,
    val showBrandNameVerticalDivider: Boolean = false,
    val brandDescription: List<RichTextItemVO<*>>? = null,
    val hideHomeBtn: Boolean = false,
    val hideSearchBtn: Boolean = false,
    val hideCartBtn: Boolean = false,
    val skipBackgroundTint: Boolean = false,
    val style: StyleVO? = null,
    val searchBar: NavigationSearchBar? = null,
    val flexBoxContent: FlexBoxVO? = null,
    val productId: Long? = null,
    val itemId: Long? = null,
    val vendorItemId: Long? = null,
    val brandId: Long? = null,
    val isRlux: Boolean = false,
    val vendorId: String? = null,
    val vendorName: String? = null,
    val brandName: RdsTextViewVO? = null,
    val brandHeaderLogo: ImageVO? = null,
    val headerPremiumLogo: RdsTextViewVO? = null,
    val isFarfetch: Boolean = false,
    val gnbHitDto: GnbHitDTO? = null,
    val leftLinkBtn: RdsTextViewVO? = null,
    val forceRemoveTitleGradient: Boolean = false
) : BaseItemDTO(), ImplicitLogDataProvider {
    // Returns implicitLog as it is, with no wrapping, so a null there reaches the caller as null.
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
