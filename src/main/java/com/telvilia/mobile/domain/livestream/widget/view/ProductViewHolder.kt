/*
 * Holds the views of a live-stream product card and binds delivery badges and the product image
 * into them. The caller supplies the image and title views; the rest come from the
 * ViewLiveCardProductInfoBinding that create builds from the root view. bindDelivery picks one of
 * four ways to show delivery information and hides the views the others use. adjustWrapBefore then
 * decides whether the badge container starts a new flex line. loadImage does not depend on that
 * path: it fills an image view from an ImageVO or with a fallback drawable.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCardProductInfoBinding
import com.telvilia.mobile.domain.livestream.util.bindFlexBox
import com.telvilia.mobile.domain.livestream.util.bindImageVoWithSize
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class ProductViewHolder(
    imageView: ImageView,
    titleView: TextView,
    binding: ViewLiveCardProductInfoBinding,
) {
    val productImage: ImageView = imageView
    val titleView: TextView = titleView
    val rootView: View = binding.root
    val saleOutView: TextView = binding.tvSaleOut
    val unitPriceView: TextView = binding.tvUnitPrice
    val salePriceView: TextView = binding.tvSalePrice
    val originalPriceView: TextView = binding.tvOriginalPrice
    val discountRateView: TextView = binding.tvDiscountRate
    val deliverIcon: ImageView = binding.ivDeliver
    /**
     * Private because bindDelivery is the only code that shows, hides or binds it.
     */
    private val deliveryIconFlexbox: FlexboxLayout = binding.flDeliveryIconFlexbox
    val couponBadgeFlexbox: FlexboxLayout = binding.flCouponBadge
    val starRating: StarRating = binding.starRatingView
    val describeView: TextView = binding.tvDescribe
    val sduiBadgeView: LegoContainerView = binding.sduiBadge

    /**
     * Runs block with this holder as its receiver, so a caller can set several views in one scope.
     */
    fun applyBlock(block: ProductViewHolder.() -> Unit) {
        block.invoke(this)
    }

    /**
     * The inputs are tried in a fixed order: dynamicLayout, then widget, then flexBox, then
     * imageVo, and the first usable one wins. For example, with both widget and flexBox set, the
     * widget is bound into sduiBadgeView and the delivery flexbox is hidden. Only the
     * dynamicLayout and widget branches need a context.
     */
    fun bindDelivery(
        flexBox: FlexBoxVO?,
        imageVo: ImageVO?,
        widget: UWidgetVO?,
        dynamicLayout: UDynamicLayoutVO?,
    ) {
        val context = rootView.context
        if (dynamicLayout != null && context != null) {
            val dependency = DependenciesProviderImpl.createWithService(context)
            deliveryIconFlexbox.bindFlexLayoutSized(dynamicLayout, dependency)
            deliverIcon.setGone()
            sduiBadgeView.setGone()
        } else if (widget != null && context != null) {
            val activity = ActivityUtil.activityCompat(context)
            sduiBadgeView.bindWidget(activity, widget)
            deliverIcon.setGone()
            deliveryIconFlexbox.setGone()
        } else if (flexBox != null) {
            deliverIcon.setGone()
            sduiBadgeView.setGone()
            deliveryIconFlexbox.bindFlexBox(flexBox, false)
        } else {
            deliveryIconFlexbox.setGone()
            sduiBadgeView.setGone()
            bindImageVoWithSize(deliverIcon, imageVo)
        }
        // Runs after every branch; the other three branches have just set the badge GONE, so it
        // returns at once for them.
        adjustWrapBefore()
    }

    // Moves the badge to a new line when it is taller than the tallest child of its first flexbox
    private fun adjustWrapBefore() {
        if (sduiBadgeView.visibility == View.GONE) return
        val view = sduiBadgeView
        // Heights can be trusted only once the view is laid out with no layout pending; otherwise
        // the same check is deferred to the next layout pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            sduiBadgeView.children.firstOrNull()?.let { flexBox ->
                (flexBox as? FlexboxLayout)?.children?.let { children ->
                    val childH = children.maxOfOrNull { it.height } ?: return@let
                    (sduiBadgeView.layoutParams as? FlexboxLayout.LayoutParams)?.let {
                        // Wraps only when the badge is strictly taller: a 40 px badge against a 24
                        // px tallest child wraps, and equal heights stay on one line. Nothing
                        // changes if the first child is not a FlexboxLayout, if it has no
                        // children, or if the badge's params are not FlexboxLayout params.
                        it.isWrapBefore = sduiBadgeView.height > childH
                        // Reassigning the params makes the parent lay out again with the new wrap
                        // flag.
                        sduiBadgeView.layoutParams = it
                    }
                }
            }
        } else {
            view.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removed on its first callback, so each deferral runs the check only
                        // once.
                        view.removeOnLayoutChangeListener(this)
                        sduiBadgeView.children.firstOrNull()?.let { flexBox ->
                            (flexBox as? FlexboxLayout)?.children?.let { children ->
                                val childH = children.maxOfOrNull { it.height } ?: return@let
                                (sduiBadgeView.layoutParams as? FlexboxLayout.LayoutParams)?.let {
                                    it.isWrapBefore = sduiBadgeView.height > childH
                                    sduiBadgeView.layoutParams = it
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * target is made visible in both outcomes; a null vo or a null or empty url shows the no-image
     * drawable without starting a load.
     */
    fun loadImage(
        vo: ImageVO?,
        target: ImageView = productImage,
        proxy: kotlin.Lazy<InjectedImageLoadRequesterProxy?>? = null,
    ) {
        val imageUrl = vo?.url
        target.setVisible()
        if (vo != null && !imageUrl.isNullOrEmpty()) {
            val context = target.context
            // A dimension that is not positive becomes 0; for example, width 60 and height 0 give
            // h = 0.
            val w = vo.width.takeIf { it > 0 }?.let { dpToPixels(it, context) }.takeIf { it != null } ?: 0
            val h = vo.height.takeIf { it > 0 }?.let { dpToPixels(it, context) }.takeIf { it != null } ?: 0

            // Uses the requester from the proxy when a proxy is given and yields one; otherwise it
            // takes a new requester from ImageLoader.
            val requester = proxy?.value?.getImageLoadRequester() ?: ImageLoader.newRequester()
            val chain: ImageOption = requester
                .load(imageUrl).from("live-product-card")
            // The minimum size is set only when both dimensions are positive, so in the 60 by 0
            // case the target keeps its earlier minimums.
            if (w > 0 && h > 0) {
                target.minimumWidth = w
                target.minimumHeight = h
            }
            // The no-image drawable also serves as the placeholder while the centre-cropped load
            // runs into target.
            chain.centerCrop()
                .placeholder(R.drawable.product_unit_no_image)
                .into(target)
        } else {
            target.setImageResource(R.drawable.product_unit_no_image)
        }
    }

    companion object {
        /**
         * imageView and titleView come from outside the bound layout; root must be the inflated
         * product info layout that ViewLiveCardProductInfoBinding can bind.
         */
        fun create(imageView: ImageView, titleView: TextView, root: View): ProductViewHolder {
            val binding = ViewLiveCardProductInfoBinding.bind(root)
            return ProductViewHolder(imageView, titleView, binding)
        }
    }
}
