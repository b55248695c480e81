/*
 * Shows a cart row with a header and a horizontal list of recommended products, and shows it only
 * while a free-shipping price gap remains and the list is not empty. The factory inflates the
 * binding and hands it to VH. VH's init sets up the inner RecyclerView once, with a horizontal
 * layout manager, an adapter kept for the holder's lifetime and a spacing decoration. bindSection
 * gives the adapter its anchor position and listener, and gives every product card the same
 * height. bindEntity fills the header, swaps the adapter's items, toggles visibility with exposure
 * logging and resets the scroll position on request. onAttachRepository stores the action listener
 * that the header's more link uses.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartThresholdRecoWidgetBinding
import com.telvilia.mobile.domain.cart.dto.CartFbiDisplayItem
import com.telvilia.mobile.domain.cart.dto.CartThresholdWidgetProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.fbi.CartThresholdRecoItemLayout
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class CartThresholdRecoVHFactory : CommonViewHolderFactory<ProductSection> {
    class VH(private val binding: CartThresholdRecoWidgetBinding) : CartSectionViewHolder<ProductSection>(binding.root) {
        companion object {
            /**
             * Measures one product's item layout height and returns the larger of it and
             * currentHeight, so repeated calls keep a running maximum; for example, currentHeight
             * 120 and a measured 140 give 140, while a measured 100 keeps 120.
             */
            private fun updateMaxHeight(currentHeight: Int, context: Context, productEntity: ProductVitaminEntity): Int {
                val height = CartThresholdRecoItemLayout.measureHeight(
                    context,
                    productEntity,
                    null,
                    null,
                    -1
                )
                return if (height > currentHeight) height else currentHeight
            }

            /**
             * Click logs are sent first, whether or not a url exists. The url then goes to the
             * holder's action listener, so nothing opens if the header, link, url or listener is
             * null.
             */
            private fun handleMoreLinkClick(header: HeaderVO?, vh: VH, view: Any) {
                ComponentLogFacade.sendClickLogs(header?.moreLink?.loggingVO)
                header?.moreLink?.url?.let {
                    vh.actionListener?.handleUrl(it)
                }
            }
        }
        /**
         * Created once per holder through the Hilt application entry point and reused on every
         * bind; bindEntity replaces its contents and bindSection gives it its anchor.
         */
        private val listAdapter: CommonListAdapter = EntryPointAccessors.fromApplication(itemView.context, CommonUiModuleEntryPoint::class.java).commonListAdapterFactory.create()

        /**
         * Stays null until onAttachRepository runs; until then more-link clicks only log.
         */
        private var actionListener: CartActionListener? = null
        /**
         * Values are in dp and converted with Dp.toPx inside the decoration; start, end, top and
         * bottom margins and the spacing between items all come from here.
         */
        private val layoutInformation = CartFbiHorizontalSectionViewHolder.LayoutInformation(16, 12, 16, 12, 16)

        private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            // The first item gets the start margin on its left and the spacing on its right, the
            // last item gets the end margin on its right, and any other item gets the spacing on
            // its right; every item gets the top and bottom margins. With 3 items: 0 gets left
            // start and right spacing, 1 gets right spacing, 2 gets right end. A single item
            // matches branch 0 first, so it gets the spacing, not the end margin, on its right.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                when (itemPosition) {
                    0 -> {
                        outRect.apply {
                            left = Dp.toPx(view, layoutInformation.startMargin)
                            right = Dp.toPx(view, layoutInformation.itemSpacing)
                        }
                    }
                    state.itemCount - 1 -> {
                        outRect.right = Dp.toPx(view, layoutInformation.endMargin)
                    }
                    else -> {
                        outRect.right = Dp.toPx(view, layoutInformation.itemSpacing)
                    }
                }
                outRect.top = Dp.toPx(view, layoutInformation.topMargin)
                outRect.bottom = Dp.toPx(view, layoutInformation.bottomMargin)
            }
        }

        /**
         * Runs once per holder. Existing decorations are cleared before this one is added so the
         * offsets are not applied twice, and setHasFixedSize tells the RecyclerView that changes
         * to its contents do not resize it.
         */
        init {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = listAdapter
                isFocusableInTouchMode = false

                replaceItemDecoration(itemDecoration)
                setHasFixedSize(true)
            }
        }

        override fun bindEntity(entity: ProductSection, groupPosition: Int, position: Int) {
            // Rows whose item at this position is not a threshold widget item are left unbound.
            val thresholdProduct = entity.getProductItem(position) as? CartThresholdWidgetProductItem ?: return
            // The anchor is the first deal entity when it is a MixedProductGroupEntity, otherwise
            // null; it is also the source of the visible-state exposure log.
            val thresholdEntity = thresholdProduct.dealListVO?.entityList?.getOrNull(0) as? MixedProductGroupEntity

            bindHeader(thresholdProduct.header())
            listAdapter.anchorEntity = thresholdEntity
            listAdapter.setItemList(thresholdProduct.recoList())
            // Rebinds every inner item after the list swap, since the whole list is replaced on
            // each bind.
            listAdapter.notifyDataSetChanged()

            // A missing request body or gap counts as 0. For example, a gap of 0, or any gap with
            // an empty list, hides the row and logs the no-result exposure, while a gap of 5000
            // with products shows it and logs the anchor's exposure; one of the two is logged on
            // each bind.
            val freeShippingPriceGap = thresholdProduct.requestBody?.freeShippingPriceGap ?: 0
            if (freeShippingPriceGap <= 0 || thresholdProduct.isEmptyList) {
                binding.rootLayout.setGone()
                ComponentLogFacade.sendExposureLogs(thresholdProduct.dealListVO?.noResultLogging)
            } else {
                binding.rootLayout.setVisible()
                ComponentLogFacade.sendExposureLogs(thresholdEntity?.loggingVO)
            }

            // resetRvPosition is a one-shot flag on the item. Clearing it after the scroll means
            // later rebinds of the same item keep the user's scroll position.
            if (thresholdProduct.resetRvPosition) {
                binding.recyclerView.scrollToPosition(0)
                thresholdProduct.resetRvPosition = false
            }
        }

        override fun onBindPayload(payloads: List<CommonListEntity?>, pos: Int, what: String?, payload: CommonListEntity?) {
            super.onBindPayload(payloads, pos, what, payload)
        }

        override fun onAttachRepository(cartPageModel: ICartListAdapterRepository, listener: CartActionListener?, isSelected: Boolean) {
            // Stored before delegating so the more-link handler can reach it.
            actionListener = listener
            super.onAttachRepository(cartPageModel, listener, isSelected)
        }

        override fun bindSection(
            entity: ProductSection,
            groupPosition: Int,
            subPosition: Int,
            modelList: List<*>?,
            listener: ObtainRecyclerViewListener?
        ) {
            // The super call receives null in place of modelList; the listener is still passed
            // through.
            super.bindSection(entity, groupPosition, subPosition, null, listener)
            val thresholdProduct = entity.getProductItem(subPosition) as? CartThresholdWidgetProductItem ?: return
            // boundPosition is set by the super call, so this line must come after it for the
            // adapter to get this row's position.
            listAdapter.setAnchorPositionAndListener(boundPosition, listener)

            val productEntity = thresholdProduct.dealListVO?.entityList?.getOrNull(0)
            // Equalizes the heights of this row's product cards; the flag passed here is not read
            // by bindProductVitamins.
            bindProductVitamins(productEntity as? MixedProductGroupEntity, false)
        }

        /**
         * Every field is read through the nullable header, so each helper gets null parts when the
         * header or a sub-part is missing. The click lambda captures the header passed on this
         * call.
         */
        private fun bindHeader(header: HeaderVO?) {
            CartUtil.bindImage(binding.header.imgHeadImage, header?.image)

            CartUtil.setTextAttributes(binding.header.tvTitle, header?.nameAttr)
            CartUtil.setTextAttributes(binding.header.tvSubTitle, header?.subNameAttr)

            binding.header.linkButtonMore.apply {
                text = SpannedUtil.toSpannableFromAttribute(context, header?.moreLink?.styledTitle)
                setIncludeFontPadding(false)
                endIcon = context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)
                setEndIconTintColor(context.getColorStateListSafely(R.color.rds_button_secondary_color_text))

                CartUtil.bindClick(this) {
                    handleMoreLinkClick(header, this@VH, it)
                }
            }
        }

        /**
         * Two passes over the entities. The first finds the tallest measured ProductVitaminEntity,
         * and the second writes that height to each one's CartFbiDisplayItem local entity, so all
         * cards share one height; for example, measured heights 120, 160 and 140 give 160 for all
         * three. Other entity types are skipped, and a null group sets nothing.
         */
        private fun bindProductVitamins(entity: MixedProductGroupEntity?, hasDivider: Boolean) {
            fun setFbiViewItemHeight(productVitaminEntity: ProductVitaminEntity, height: Int) {
                CartFbiDisplayItem.getInstance((productVitaminEntity as VO)).localEntity.setItemHeight(height)
            }

            var height = 0

            entity?.productEntities?.forEach { productEntity ->
                if (productEntity is ProductVitaminEntity) {
                    height = updateMaxHeight(height, itemView.context, productEntity)
                }
            }

            entity?.productEntities?.forEach {
                if (it is ProductVitaminEntity) {
                    setFbiViewItemHeight(it, height)
                }
            }
        }

        private fun replaceItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
            binding.recyclerView.apply {
                // 기존 데코레이션 다 제거
                for (i in itemDecorationCount - 1 downTo 0) {
                    removeItemDecorationAt(i)
                }
                // 새 데코레이션 추가
                addItemDecoration(itemDecoration)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        // Inflated without a parent, so the root's layout params from XML are not applied here.
        val binding = CartThresholdRecoWidgetBinding.inflate(LayoutInflater.from(parent.context))

        return VH(binding)
    }
}
