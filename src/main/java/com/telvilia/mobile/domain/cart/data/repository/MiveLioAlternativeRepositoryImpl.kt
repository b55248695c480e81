/*
 * Finds out-of-stock cart items marked for alternatives in the locally cached cart page, asks the
 * remote source for alternatives to one item, and maps the response into widget data, carousel
 * data or image lists. One boolean per instance records that a request went out. getOosAlternative
 * sets it, and after that getFirstOosProduct always returns null until
 * setOosAlternativeRequested(false) is called. Response parsing only looks at the first entry of
 * the response's entity list, and only when that entry is a group entity.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartAlternativeCarouselWidgetData
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartAlternativeProductItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartAlternativeWidgetData
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.oosalternative.MiveLioAlternativeRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import io.reactivex.rxjava3.core.Single

class MiveLioAlternativeRepositoryImpl(
        private val remoteDataSource: MiveLioAlternativeRemoteDataSource,
        private val localDataSource: CartPaginationLocalDataSource
) : MiveLioAlternativeRepository {
    /**
     * Starts false, so the first-OOS lookup works until a request is made or the flag is set by
     * hand.
     */
    private var oosAlternativeRequested = false

    /**
     * Besides returning the item, this marks it firstOos on the cached cart page object itself, so
     * later reads of the cart page see the mark. Returns null when the page is missing or no item
     * carries the flag.
     */
    override fun getFirstOosProduct(): CartProductItem? =
            if (!isOosAlternativeRequested()) {
                findFirstOosAlternativeItem(localDataSource.getCartPageVO())?.also { it.firstOos = true }
            } else {
                null
            }

    /**
     * Sections are flattened in order, so the match is the first flagged item of the earliest
     * product section that has one.
     */
    private fun findFirstOosAlternativeItem(vo: CartPageVO?): CartProductItem? =
            vo?.sections
                    ?.filterIsInstance<ProductSection>()
                    ?.flatMap { it.cartItemList }
                    ?.firstOrNull { it.oosAlternativeFlag }

    override fun isOosAlternativeRequested(): Boolean = oosAlternativeRequested
    /**
     * True only when one single item has both flags; a missing page gives null, which the == true
     * check turns into false.
     */
    override fun isOosAlternativeV2GroupB(): Boolean = localDataSource.getCartPageVO()
            ?.sections
            ?.filterIsInstance<ProductSection>()
            ?.flatMap { it.cartItemList }
            ?.any { it.oosAlternativeFlag && it.isOosAlternativeV2GroupB } == true

    override fun setOosAlternativeRequested(oosAlternativeRequested: Boolean) {
        this.oosAlternativeRequested = oosAlternativeRequested
    }

    /**
     * The flag is set before the remote call is even built, so a failed or never-subscribed
     * request still stops getFirstOosProduct from returning an item. The enum constant's name is
     * sent as the view type.
     */
    override fun getOosAlternative(
            item: CartProductItem,
            viewType: MiveLioAlternativeRepository.ViewType
    ): Single<CartFreshRecoVO?>? {
        setOosAlternativeRequested(true)
        return remoteDataSource.getOosAlternative(
                RequestPaginationParams.AlternativePayload(
                        item.cartItemId,
                        item.productId,
                        item.vendorItemId,
                        item.deliveryBadgeType,
                        item.itemId,
                        viewType.name
                )
        )
    }

    /**
     * Always returns an object, never null; missing parts of the response become null fields.
     * Non-product entities are filtered out before take, so the cap counts product entries only.
     * For example, a group of five products with maxDisplayCount 3 yields three items. The
     * discount rate uses a fixed size and color.
     */
    override fun getOosAlternativeWidgetData(
            vo: CartFreshRecoVO?,
            maxDisplayCount: Int
    ): CartAlternativeWidgetData? = CartAlternativeWidgetData(
            vo?.title?.firstOrNull()?.leftImage,
            vo?.title,
            (vo?.entityList?.firstOrNull() as? CartInterstitialGroupEntity)
                ?.entityList
                ?.filterIsInstance<CartInterstitialProductEntity>()
                ?.take(maxDisplayCount)
                ?.map(CartInterstitialDisplayItem::obtain)
                ?.map {
                    CartAlternativeProductItem(
                            it.vendorItemId,
                            it.image,
                            it.finalPriceText?.toRdsTextItems(),
                            listOf(it.discountRate.createRdsTextItem(12, "CB1400")),
                            it.discountBenefit.toRdsTextItems(),
                            it.goToSdpClick
                    )
                },
            vo?.entityList?.firstOrNull()?.loggingVO
    )

    /**
     * Same source fields as the widget data, but every product entity is passed through raw,
     * without a cap or mapping.
     */
    override fun getOosAlternativeCarouselWidgetData(
            vo: CartFreshRecoVO?
    ): CartAlternativeCarouselWidgetData? = CartAlternativeCarouselWidgetData(
            vo?.title?.firstOrNull()?.leftImage,
            vo?.title,
            (vo?.entityList?.firstOrNull() as? CartInterstitialGroupEntity)
                    ?.entityList
                    ?.filterIsInstance<CartInterstitialProductEntity>(),
            vo?.entityList?.firstOrNull()?.loggingVO
    )

    override fun attachImages(
            vo: CartFreshRecoVO?,
            maxDisplayCount: Int,
            outList: MutableList<ImageVO?>?
    ) {
        val entityList = vo?.entityList
        if (entityList.isNullOrEmpty() || outList == null) return
        val groupEntity = entityList[0] as? CartInterstitialGroupEntity ?: return

        val vos: List<CommonListEntity>? = groupEntity.entityList

        // The count check includes all entries, not only products. With four entries,
        // maxDisplayCount 3 and entry 1 not a product, two images are added. When there are too
        // few entries, outList stays untouched. With maxDisplayCount 0 and a non-empty group,
        // outList is just cleared.
        if (!vos.isNullOrEmpty() && vos.size >= maxDisplayCount) {
            outList.clear()
            for (i in 0 until maxDisplayCount) {
                (vos[i] as? CartInterstitialProductEntity)?.let {
                    outList.add(CartInterstitialDisplayItem.obtain(it).image)
                }
            }
        }
    }

    override fun attachImagesDisplayItems(
            vo: CartFreshRecoVO?,
            maxDisplayCount: Int,
            outList: MutableList<CommonListEntity>?
    ) {
        val entityList = vo?.entityList
        if (entityList.isNullOrEmpty() || outList == null) return
        val groupEntity = entityList[0] as? CartInterstitialGroupEntity ?: return

        val vos: List<CommonListEntity> = groupEntity.entityList ?: emptyList()

        // Unlike attachImages, a null group list counts as empty here. So maxDisplayCount 0 clears
        // outList even when the group has no entries. Non-product entries inside the first
        // maxDisplayCount are skipped, not replaced.
        if (vos.size < maxDisplayCount) return
        outList.clear()
        for (i in 0 until maxDisplayCount) {
            (vos[i] as? CartInterstitialProductEntity)?.let { outList.add(it) }
        }
    }

    /**
     * A missing page gives an empty list, so this never actually returns null.
     */
    override fun getOosProducts(maxDisplayCount: Int): List<CartProductItem>? = localDataSource
            .getCartPageVO()
            ?.sections
            ?.filterIsInstance<ProductSection>()
            ?.flatMap { it.cartItemList }
            ?.filter { it.oosAlternativeFlag }
            ?.take(maxDisplayCount)
            ?: emptyList()
}
