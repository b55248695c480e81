/*
 * Creates the cart section view holder for a carousel of free-fruit recommendations. The holder
 * starts hidden and gets a Crashlytics wrapper through a Hilt entry point when it is created. On
 * bindEntity it takes the section entity at index. If that entity is a MixedProductGroupEntity, it
 * keeps only the children of type CART_FREE_FRUIT_RECO_ITEM and reports the others as logged
 * exceptions. With no matching children it hides the content; otherwise it binds the header and
 * the items, marks impressions and attaches a fresh impression handler. A missing entity, or one
 * of another type, hides the whole container.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CarouselSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

import dagger.hilt.android.EntryPointAccessors

class CartFreeFruitRecoPagerVHFactory: CommonViewHolderFactory<CarouselSection> {

    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder<CarouselSection> {
        // The 8 dp bottom margin is applied only if the new view already carries
        // MarginLayoutParams; otherwise it is skipped.
        return CartFreeFruitRecoPagerVH(CartFreeFruitRecoPagerView(parent.context).apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, dpToPxRounded(context, 8))
        })
    }

    class CartFreeFruitRecoPagerVH(private val freeFruitItemsContainer: CartFreeFruitRecoPagerView): CartSectionViewHolder<CarouselSection>(freeFruitItemsContainer) {

        private var crashlytics: CrashlyticsWrapper? = null
        private var actionListener: CartActionListener? = null
        /**
         * Lazy, so the logger is resolved on first use in bindEntity.
         */
        private val trackingLogger: TrackingLogger by injectLazy(TrackingLogger::class.java)

        init {
            crashlytics = EntryPointAccessors.fromApplication(freeFruitItemsContainer.context, CommonModuleEntryPoint::class.java).getCrashlytics()
            // Stays hidden until bindEntity finds a usable entity.
            freeFruitItemsContainer.visibility = View.GONE
        }

        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            actionListener: CartActionListener?,
            deferredExposureLog: Boolean
        ) {
            // Only the action listener is kept; the repository and deferredExposureLog are not
            // stored.
            this.actionListener = actionListener
        }

        override fun bindEntity(
            section: CarouselSection,
            position: Int,
            index: Int
        ) {
            // index selects the entity within the section's entityList; an index out of range
            // yields null and hides the container.
            section.entityList?.getOrNull(index)?.let { mixedProductGroupEntity ->
                (mixedProductGroupEntity as? MixedProductGroupEntity)?.let { mixedEntity ->
                    val itemList = extractRecoItems(mixedEntity)
                    // An empty filtered list toggles content visibility, not the container's own
                    // visibility, unlike the null and wrong-type paths below.
                    if (itemList.isEmpty()) {
                        freeFruitItemsContainer.setContentVisibility(false)
                    } else {
                        freeFruitItemsContainer.setContentVisibility(true)
                        bindHeader(mixedEntity.header)
                        bindItemList(itemList)
                        ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, mixedProductGroupEntity)
                        // A new handler is built on each bind, so impressions are tied to the
                        // group that is currently bound.
                        freeFruitItemsContainer.setImpressionLoggingHandler(
                            ViewPagerItemImpressionLoggingHandler().apply {
                                this.productGroupEntity = mixedEntity
                            }
                        )
                    }
                } ?: run { freeFruitItemsContainer.visibility = View.GONE }
            } ?: run { freeFruitItemsContainer.visibility = View.GONE }
        }

        private fun bindHeader(vo: HeaderVO?) {
            freeFruitItemsContainer.setHeaderTitle(SpannedUtil.buildSpannableList(itemView.context, vo?.nameAttr))
            freeFruitItemsContainer.setHeaderBadge(vo?.image)
            // Called after both title and badge are set, so the header's visibility can reflect
            // both.
            freeFruitItemsContainer.updateHeaderContainerVisibility()
        }

        private fun bindItemList(itemList: List<CommonListEntity?>) {
            freeFruitItemsContainer.setItemList(itemList)
        }

        /**
         * Keeps the matching children in their original order. A null child falls into the
         * mismatched list, because its view type reads as null. For example, [reco, null, banner]
         * returns [reco] and logs two exceptions.
         */
        private fun extractRecoItems(entity: MixedProductGroupEntity): List<CommonListEntity?> {
            val matchedItems = ArrayList<CommonListEntity?>()
            val mismatched = ArrayList<CommonListEntity?>()
            entity.entityList?.forEach {
                if (it?.commonViewType == CommonViewType.CART_FREE_FRUIT_RECO_ITEM) {
                    matchedItems.add(it)
                } else {
                    mismatched.add(it)
                }
            }

            // Logs one non-fatal exception per mismatched child; nothing is logged when the
            // crashlytics lookup gave null.
            mismatched.forEach {
                crashlytics?.logException(PagerItemRenderException("CartFreeFruitRecoPager Warning: ViewType isn't the recommended one." +
                        " CommonViewType: ${it?.commonViewType}"))
            }
            return matchedItems
        }
    }
}
