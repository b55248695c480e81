/*
 * Builds the fixed-width product cards for a horizontal, label-filtered product strip and binds
 * each card to a product entity. createViewHolder sizes the card, its item layout and its image
 * from the screen width, then wraps the card in VH. VH resolves its logger, vitamin proxy and
 * navigator through injection on first use. During bindItem it hands the lazy logger and proxy to
 * the card, then wires the card click to landing and both bottom buttons to cart calls followed by
 * a click log. A layout listener, registered once per holder, grows the card when its bottom view
 * would be clipped.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.viewholderfactory

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductCardView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

internal class ProductSelectableLabelItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    internal inner class VH(private val cardView: ProductCardView) : CommonViewHolder<ProductBaseEntity>(cardView) {
        /**
         * The outer Lazy resolves once per holder, and its inner Lazy is what gets handed to the
         * card view, so the card can put off resolving the logger or proxy itself.
         */
        private val trackingLoggerLazyInit: Lazy<Lazy<TrackingLogger>> = lazyInject<TrackingLogger>()
        private val vitaminProxyLazyInit: Lazy<Lazy<ProductVitaminProxy>> = lazyInject<ProductVitaminProxy>()
        /**
         * The navigator and proxy are nullable, so every use goes through a safe call and does
         * nothing when they are missing.
         */
        private val entityNavigatorLazy: Lazy<ListItemEntityNavigator?> = inject<ListItemEntityNavigator>()
        private val vitaminProxyLazy: Lazy<ProductVitaminProxy?> = inject<ProductVitaminProxy>()

        init {
            // The listener is registered once in init rather than in bindItem, so rebinding a
            // recycled holder never stacks listeners.
            cardView.addOnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                onLayoutChange(this, v, left,
                    top, right, bottom, oldLeft,
                    oldTop, oldRight, oldBottom)
            }
        }

        private fun getTrackingLoggerLazy(): Lazy<TrackingLogger> = trackingLoggerLazyInit.value

        private fun getEntityNavigator(): ListItemEntityNavigator? = entityNavigatorLazy.value

        private fun getVitaminProxy(): ProductVitaminProxy? = vitaminProxyLazy.value

        /**
         * This handler is bound to the bottom button built from secondaryLink. It returns without
         * a cart call or a log when that link or its linkType is null. Only vitamin entities reach
         * the proxy, but any other entity with a valid link is still logged.
         */
        private fun onBottomButtonAddToCartLog(data: DisplayItemData,
                                               entity: ProductBaseEntity?,
                                               vh: VH,
                                               v: View) {
            val vo = data.secondaryLink
            if (vo == null || vo.linkType == null) {
                return
            }

            if (entity is ProductVitaminEntity) {
                vh.getVitaminProxy()?.addToCartFromBottomButton(entity)
            }
            ViewEventLogHelper.logClick(vh.getTrackingLoggerLazy().value,
                vh.cardView.bottomButtonView,
                data.secondaryLink?.loggingVO)
        }

        /**
         * This handler is bound to the container button built from actionLink, but the guard
         * checks secondaryLink, so the click does nothing when secondaryLink or its linkType is
         * null. It calls addToCart instead of addToCartFromBottomButton and logs the same way as
         * the bottom button.
         */
        private fun onBottomButtonAddToCart(data: DisplayItemData,
                                            entity: ProductBaseEntity?,
                                            vh: VH,
                                            v: View) {
            val secondLink = data.secondaryLink
            if (secondLink == null || secondLink.linkType == null) {
                return
            }
            if (entity is ProductVitaminEntity) {
                vh.getVitaminProxy()?.addToCart(entity)
            }
            ViewEventLogHelper.logClick(vh.getTrackingLoggerLazy().value, vh.cardView.bottomButtonView, data.secondaryLink?.loggingVO)
        }

        // 하단 뷰가 잘리지 않도록 카드 높이를 하단 뷰 위치까지 늘린다
        private fun onLayoutChange(vh: VH,
                                   v: View,
                                   left: Int,
                                   top: Int,
                                   right: Int,
                                   bottom: Int,
                                   oldLeft: Int,
                                   oldTop: Int,
                                   oldRight: Int,
                                   oldBottom: Int) {
            // Example: a card laid out 300px tall whose bottom view ends at 340px gets height 340.
            // On the next layout pass, 340 is not below 340, so the resize happens only once.
            val heightDiff = bottom - top

            if (heightDiff < vh.cardView.bottomView.bottom) {
                v.layoutParams.height = vh.cardView.bottomView.bottom
                notifyRecyclerViewChanged(vh.cardView)
            }
        }

        private fun onItemClick(vh: VH, entity: ProductBaseEntity?, v: View) {
            vh.getEntityNavigator()?.landing(entity, vh.cardView)
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            // A new DisplayItemData is built for each bind, and the click lambdas below capture it
            // together with entity, so each listener acts on the item bound at that time.
            val data = DisplayItemData(entity)
            cardView.run {
                // The logger and proxy are set before the card's own bindItem runs, so they are
                // already in place while the card binds the entity.
                setLazyTrackingLogger(getTrackingLoggerLazy())
                setLazyProductVitaminProxy(vitaminProxyLazyInit.value)

                bindItem(entity, data)
                bindBottomBadges(data)

                // The holder is captured explicitly because inside run, this refers to the card
                // view.
                val vh = this@VH

                ClickHookDispatcher.setOnClickListener(this) { v -> onItemClick(vh, entity, v) }
                setBottomButtonWithListener(data.secondaryLink) { v ->
                    onBottomButtonAddToCartLog(data, entity,
                        vh, v)
                }
                bindBottomContainerButton(data.actionLink) { v ->
                    onBottomButtonAddToCart(data, entity,
                        vh, v)
                }
                setQuickAddToCartButton(entity)
            }
        }
    }

    /**
     * Example: on a 1080px-wide screen where 16dp is 48px, thumbSize is (1080 - 144) / 2.6 =
     * 360px. The same size goes to the card, its item layout and both sides of the image, so the
     * image is square. The card height stays WRAP_CONTENT and is corrected by onLayoutChange.
     */
    override fun createViewHolder(parent: ViewGroup)
        : CommonViewHolder<ProductBaseEntity> =
        ProductCardView(parent.context).let { cardView ->
                val thumbSize = ((DeviceInfoUtil.getScreenWidth(parent.context) - (Dp.toPixels(16, parent.context) * 3)) / 2.6).toInt()
                cardView.layoutParams = ViewGroup.LayoutParams(thumbSize, ViewGroup.LayoutParams.WRAP_CONTENT)
                cardView.findViewById<ConstraintLayout>(R.id.item_layout)?.layoutParams?.width = thumbSize

                // Both view lookups use safe calls, so a layout without these ids keeps its
                // default sizing.
                cardView.findViewById<ImageView>(R.id.productImg)?.apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    layoutParams?.width = thumbSize
                    layoutParams?.height = thumbSize
                }

                VH(cardView)
            }
}
