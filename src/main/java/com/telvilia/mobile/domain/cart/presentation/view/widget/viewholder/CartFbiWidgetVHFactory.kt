/*
 * Shows a horizontal, fixed-height section of product cards in the cart list. The factory clears
 * the shared CartFbiDisplayItem cache each time it builds a holder, then wraps a new
 * CartFbiHorizontalSectionView. On each bind, VH clears the old header, lets the base class bind
 * the section, then binds the inner list. Next it applies extra layout to the section's first
 * entity, if that entity is a MixedProductGroupEntity. The layout step makes all vitamin cards
 * share one height, sets the bottom margin and copies icon lists. A view event is then logged
 * through the lazily resolved TrackingLogger.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toInterstitialItem
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CartFbiDisplayItem
import com.telvilia.mobile.domain.cart.dto.CartFbiWidgetSection
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFbiWidgetUIController
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.fbi.CartFbiCommonLayout
import com.telvilia.mobile.domain.cart.presentation.view.widget.fbi.CartFbiHorizontalSectionView
import com.telvilia.mobile.foundation.util.view.dpToPixels

class CartFbiWidgetVHFactory : CommonViewHolderFactory<CartFbiWidgetSection> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        // Runs on every holder creation, so display items cached for earlier holders are dropped
        // before new ones are built.
        CartFbiDisplayItem.clearCache()

        val horizontalSectionView = CartFbiHorizontalSectionView(parent.context)
        return VH(horizontalSectionView)
    }

    class VH(
        private val horizontalSectionView: CartFbiHorizontalSectionView
    ) : CartFbiHorizontalSectionViewHolder(horizontalSectionView) {
        // Both dependencies are resolved from the view holder's scoped module container on first use.
        private val uiControllerLazy by lazy {
            createLazy(
                CartFbiWidgetUIController::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val trackingLoggerLazy by lazy {
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        /**
         * Built once by createLayoutManager and reused on later calls, so rebinding does not swap
         * the inner list's layout manager.
         */
        private var layoutManager: LinearLayoutManager? = null
        private var actionListener: CartActionListener? = null
        /**
         * These raw numbers go to the base class through getLayoutInformation; whether they are dp
         * or pixels depends on that class.
         */
        private val layoutInformation = LayoutInformation(
            paddingTop = 16,
            paddingBottom = 16,
            itemSpace = 16,
            itemSpaceSubList = 20,
            listViewBottomPadding = 16
        )

        init {
            // Keeps the inner list from taking focus when it is touched.
            horizontalSectionView.recyclerView.isFocusableInTouchMode = false
        }

        override fun shouldFixHeight(): Boolean = true

        /**
         * Left empty because all binding for this section is done in bindItem.
         */
        override fun bindSection(section: CartFbiWidgetSection, sectionPosition: Int, itemPosition: Int) = Unit

        override fun bindCartPageModel(pageModel: ICartListAdapterRepository, listener: CartActionListener?, isOnScreen: Boolean) {
            this.actionListener = listener
        }

        override fun bindItem(item: CartFbiWidgetSection, sectionPosition: Int, itemPosition: Int, payload: List<Any>?, recyclerViewListener: ObtainRecyclerViewListener?) {
            // Runs before the base bind, so a recycled holder does not keep the header from the
            // section it showed before.
            horizontalSectionView.clearHeader()
            super.bindItem(item, sectionPosition, itemPosition, payload, recyclerViewListener)
            bindRecyclerView(item, recyclerViewListener, itemPosition)
            // Only the first entity gets this extra layout. If there is none, or it is not a
            // MixedProductGroupEntity, null is passed and only the view log runs.
            bindEntity(item.entityList?.getOrNull(0) as? MixedProductGroupEntity, item)
        }

        private fun bindEntity(entity: MixedProductGroupEntity?, section: CartFbiWidgetSection) {
            entity?.let {
                applyProductHeights(it)
                // Falls back to 8 when the entity gives no bottom margin, then converts that dp
                // value to pixels for this view's context.
                val bottomMargin = it.margin?.bottom ?: 8
                horizontalSectionView.setContainerBottomMargin(bottomMargin.dpToPixels(horizontalSectionView.context))
                bindInterstitials(it)
            }

            // Runs even when entity is null, so the view event is logged with null logging data in
            // that case.
            ViewEventLogHelper.logViewEvent(trackingLoggerLazy.value, itemView, entity?.loggingVO, entity)
        }

        override fun createLayoutManager(entity: CommonListEntity): RecyclerView.LayoutManager {
            // The first call builds a horizontal manager and stores it; later calls return the
            // stored one whatever entity is passed.
            return layoutManager ?: LinearLayoutManager(horizontalSectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }.also { layoutManager = it }
        }

        private fun onMoreFbiClicked(entity: CommonListEntity, view: View) {
            // The cast holds because this callback is only built in getMoreClickListener, after
            // its MixedProductGroupEntity check.
            uiControllerLazy.value?.eventMoreFbiItem(entity as MixedProductGroupEntity)
        }

        private fun applyProductHeights(entity: MixedProductGroupEntity?, callingFromMapper: Boolean = false) {
            // The first pass keeps the tallest measured vitamin card. The second pass writes that
            // height to every vitamin card's cached display item, so all cards in the row match.
            // For example, measured heights of 120, 150 and 90 set all three to 150.
            var listVitaminHeight = 0
            entity?.productEntities?.forEach {
                if (it is ProductVitaminEntity) {
                    listVitaminHeight = measureVitaminHeight(listVitaminHeight, horizontalSectionView.context, it)
                }
            }

            entity?.productEntities?.forEach {
                if (it is ProductVitaminEntity) {
                    CartFbiDisplayItem.getInstance(it).localEntity.setHeight(listVitaminHeight)
                }
            }
        }

        override fun getLayoutInformation(): LayoutInformation = layoutInformation

        private fun measureVitaminHeight(previousHeight: Int, context: Context, entity: ProductVitaminEntity): Int {
            val currentHeight = CartFbiCommonLayout.measureHeight(context, entity, null, null, -1)
            // Keeps a running maximum, starting from 0 in applyProductHeights.
            return if (currentHeight > previousHeight) currentHeight else previousHeight
        }

        private fun bindInterstitials(it: MixedProductGroupEntity) {
            it.productEntities?.forEach { entity ->
                if (entity is ProductVitaminEntity) {
                    // Converts the product to an interstitial item and copies that item's icon
                    // list into its own local entity.
                    entity.toInterstitialItem().localEntity.iconList = entity.toInterstitialItem().iconList
                }
            }
        }

        override fun getMoreClickListener(entity: CommonListEntity, deleteVisible: Boolean): View.OnClickListener? {
            if (entity !is MixedProductGroupEntity) return null

            return entity.header?.moreLink?.url?.let {
                // No listener is returned when the header, more link or URL is null, or when the
                // URL is empty, so the "more" action only works with a real link.
                if (it.isNotEmpty()) View.OnClickListener { view -> onMoreFbiClicked(entity, view) } else null
            }
        }
    }
}
