/*
 * Renders a BottomSheetHeaderProductUnitVO as a product header with an image, an optional shop
 * row, a styled title, price text, a delivery badge, a discount badge and a brand flexbox row.
 * bind is the single entry point. It runs one private setter per field against a layout that is
 * inflated lazily into this view on first access. It then wires a click on the binding root to the
 * caller's product action. Null image, title and price fields leave their views unchanged, so
 * rebinding with fewer fields can keep older content in those views.
 */
package com.telvilia.mobile.commonui.fragment.commonbottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.product.displayitem.BrandInfoVO
import com.telvilia.mobile.commonui.databinding.LayoutBottomSheetHeaderProductUnitBinding
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel

class BottomSheetHeaderProductUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating attaches the layout as a child of this view, so it happens once, on the first
     * setter in bind that touches the binding.
     */
    private val viewBinding by lazy {
        inflateViewBinding(context, this)
    }

    fun bind(
        immersiveProductUnit: BottomSheetHeaderProductUnitVO,
        productUnitAction: Function2<BottomSheetHeaderProductUnitVO, AppCompatImageView, Unit>,
        myShopInfoAction: Function1<BrandInfoVO, Unit>
    ) {
        loadProductImage(immersiveProductUnit.productImageUrl)
        bindMyShopInfo(immersiveProductUnit.myShopInfo, myShopInfoAction)
        setTitle(immersiveProductUnit.title)
        setPrice(immersiveProductUnit.originalPrice)
        // The SDUI badge exists only when productBaseEntity is a ProductVitaminEntity; any other
        // entity, or null, passes null.
        bindDeliveryBadge(immersiveProductUnit.deliveryBadgeUrl,
            (immersiveProductUnit.productBaseEntity as? ProductVitaminEntity)?.sduiDeliveryBadge)
        bindPricingDiscountBadge(immersiveProductUnit.pricingDiscountBadgeInfo)
        setBrandFlexbox(immersiveProductUnit.brandInfoFlexBox)
        // The listener is set on the whole header root, so a tap anywhere on it reports the VO and
        // the product image view to productUnitAction.
        ClickHookDispatcher.setOnClickListener(
            viewBinding.root,
            {
                onProductImageClicked(immersiveProductUnit, productUnitAction)
            }
        )
    }

    private fun setBrandFlexbox(vo: FlexBoxVO?) {
        bindDataModel(viewBinding.immersiveBottomSheetProductUnitAttributes.brandFlexboxLayout, vo)
        // The title only gets a top margin when no brand row is shown above it
        val topMargin = when {
            vo != null -> 0
            else -> Dp.dp(context, 5)
        }
        (viewBinding.immersiveBottomSheetProductUnitAttributes.tvProductTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(
                it.leftMargin,
                topMargin,
                it.rightMargin,
                it.bottomMargin
            )
            // Reassigning layoutParams makes the view request a new layout, so the changed margin
            // is applied.
            viewBinding.immersiveBottomSheetProductUnitAttributes.tvProductTitle.layoutParams = it
        }
    }

    private fun setPrice(list: List<*>?) {
        // A null list, or a null first element, returns early and keeps the last price text.
        if(list == null) {
            return
        }
        val value = list.getOrNull(0)
        if (value != null) {
            viewBinding.immersiveBottomSheetProductUnitAttributes.immersiveBottomSheetProductUnitPriceAndShip.let {
                val s = list.getOrNull(0)
                val s1 = list.getOrNull(1)
                // The first two elements are joined with no separator, e.g. ["1,200", " pts"]
                // gives "1,200 pts"; with one element the missing second is formatted as "null".
                val productUnitPrice = String.format("%s%s", s, s1)
                it.tvProductUnitPrice.text = productUnitPrice
            }
        }
    }

    private fun setTitle(list: List<TextAttributeVO>?) {
        // A null list keeps the previous title; otherwise the attributes are built into one
        // spannable text.
        if( list != null ) {
            viewBinding.immersiveBottomSheetProductUnitAttributes.tvProductTitle.text =
                SpannedUtil.buildSpannableList(context, list)
        }
    }

    private fun loadProductImage(url: String?) {
        // With a null url no request is made and the image view keeps its current content.
        url?.let {
            ImageLoader.requesterFromContext(context).load(url)
                .into(viewBinding.ivBottomSheetProductUnitImage)
        }
    }

    private fun onProductImageClicked(
        vm: BottomSheetHeaderProductUnitVO,
        immersiveProductUnitAction: Function2<BottomSheetHeaderProductUnitVO, AppCompatImageView, Unit>,
    ) {
        immersiveProductUnitAction(
            vm,
            viewBinding.ivBottomSheetProductUnitImage
        )
    }

    private fun bindMyShopInfo(
        myShopInfo: BrandInfoVO?,
        myShopInfoAction: Function1<BrandInfoVO, Unit>
    ) {
        // A present shop info is bound and made clickable, passing that same instance to
        // myShopInfoAction; a null one collapses the row with GONE.
        if (myShopInfo != null) {
            viewBinding.immersiveBottomSheetProductUnitAttributes.immersiveBottomSheetProductUnitMyShopInfo.bind(
                myShopInfo
            )
            ClickHookDispatcher.setOnClickListener(
                viewBinding.immersiveBottomSheetProductUnitAttributes.immersiveBottomSheetProductUnitMyShopInfo,
                {
                    myShopInfoAction.invoke(myShopInfo)
                }
            )
        } else {
            viewBinding.immersiveBottomSheetProductUnitAttributes.immersiveBottomSheetProductUnitMyShopInfo.visibility =
                GONE
        }
    }

    private fun bindDeliveryBadge(deliveryBadgeUrl: String?, sduiDeliveryBadge: UWidgetVO?) {
        viewBinding.immersiveBottomSheetProductUnitAttributes.immersiveBottomSheetProductUnitPriceAndShip.immersiveBottomSheetProductUnitPriceAndShipSduiDeliveryBadge.bindWidget(
            ActivityUtil.findActivity(this.context), sduiDeliveryBadge)

        // This check relies on bindWidget having just set the SDUI badge's visibility, so the two
        // calls must stay in this order; the image badge is shown only when the SDUI one is not
        // visible.
        if (viewBinding.immersiveBottomSheetProductUnitAttributes.immersiveBottomSheetProductUnitPriceAndShip.immersiveBottomSheetProductUnitPriceAndShipSduiDeliveryBadge.visibility == VISIBLE) {
            viewBinding.immersiveBottomSheetProductUnitAttributes.immersiveBottomSheetProductUnitPriceAndShip.immersiveBottomSheetProductUnitPriceAndShipDeliveryBadge.visibility = GONE
        } else {
            viewBinding.immersiveBottomSheetProductUnitAttributes.immersiveBottomSheetProductUnitPriceAndShip.immersiveBottomSheetProductUnitPriceAndShipDeliveryBadge.visibility = VISIBLE
            // A null url still leaves the image badge VISIBLE, with no image requested.
            deliveryBadgeUrl?.also {
                ImageLoader.requesterFromContext(this.context)
                    .load(it)
                    .into(viewBinding.immersiveBottomSheetProductUnitAttributes.immersiveBottomSheetProductUnitPriceAndShip.immersiveBottomSheetProductUnitPriceAndShipDeliveryBadge)
            }
        }
    }

    private fun bindPricingDiscountBadge(pricingDiscountBadgeDataModel: FlexBoxVO?) {
        // A missing discount model hides the badge view; a present one is bound into it.
        if (pricingDiscountBadgeDataModel != null) {
            viewBinding.immersiveBottomSheetProductUnitAttributes.pricingDiscountBadgeInfo.let {
                bindDataModel(it, pricingDiscountBadgeDataModel)
            }
        } else {
            viewBinding.immersiveBottomSheetProductUnitAttributes.pricingDiscountBadgeInfo.setVisible(false)
        }
    }

    private fun inflateViewBinding(context: Context, view: ViewGroup) =
        LayoutBottomSheetHeaderProductUnitBinding.inflate(LayoutInflater.from(context), view, true)

}
